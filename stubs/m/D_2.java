// Stand-in for AppCompat's StandardMenuPopup (obfuscated name; package-private in the served AAR): plain, members called only.
package m;

import android.view.View;

public class D_2 {
    public final e_2.Window i = new e_2.Window();
    public View n;

    /** isShowing() */
    public boolean b() { return false; }

    public void dismiss() {}
}
