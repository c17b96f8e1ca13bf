// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package m;

/** AppCompat's MenuPresenter.Callback. */
public interface x_2 {
    void a(l_2 menu, boolean allMenusAreClosing);

    boolean c(l_2 menu);
}
