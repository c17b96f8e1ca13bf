// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package i;

import androidx.appcompat.widget.ActionMenuView;

/** AppCompat's Toolbar as its wrapper sees it: the menu view (a). */
public class G_2 {
    public ActionMenuView a;
}
