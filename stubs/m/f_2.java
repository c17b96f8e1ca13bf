// Stand-in for AppCompat's CascadingMenuPopup (obfuscated name; package-private in the served AAR): plain, members called only.
package m;

import android.view.View;
import java.util.ArrayList;

public class f_2 {
    public final ArrayList<e_2> i = new ArrayList<>();
    public View p;

    /** isShowing() */
    public boolean b() { return false; }

    public void dismiss() {}
}
