// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (obfuscated name; package-private in the served AAR): plain, members called only.
package m;

public class e_2 {
    /** The menu's popup window. */
    public static class Window {
        /** Whether the window is modal. */
        public boolean x;

        public void show() {}
    }

    public final Window a = new Window();
}
