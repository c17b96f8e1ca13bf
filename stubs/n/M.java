// Stand-in for AppCompatSpinner.DropdownPopup (obfuscated name; private in the served AAR): plain, members called only.
package n;

import android.graphics.Rect;
import android.view.View;

public class M {
    public View F;
    public final Rect D = new Rect();

    /** computeContentWidth() */
    public void r() {}

    public void show() {}

    public void dismiss() {}
}
