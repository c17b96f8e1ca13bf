/*
 * Shared color constants plus a factory for checked and unchecked color lists.
 */
package app.ui.dialog;

import android.content.res.ColorStateList;
import android.graphics.Color;

public abstract class CheckableColors {

    public static final int errorColor = Color.rgb(241, 69, 69);
    public static final int disabledColor = Color.rgb(153, 153, 153);

    public static final ColorStateList createCheckedColorStateList(int on, int off) {
        // The empty state set, listed last, matches any state that lacks state_checked.
        return new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{on, off});
    }
}
