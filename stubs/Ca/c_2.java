// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package Ca;

/**
 * Material's BottomSheetBehavior as its window-insets listener sees it (obfuscated private state):
 * s = system insets, r = bottom inset, l = gesture bottom inset, n/o/p = which paddings follow the
 * insets, M() = update the peek height.
 */
public class c_2 {
    public Object s;
    public int r;
    public int l;
    public boolean n;
    public boolean o;
    public boolean p;

    public void M() {}
}
