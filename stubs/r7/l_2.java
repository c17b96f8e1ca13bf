// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package r7;

import android.view.View;

/** Material's ViewUtils.OnApplyWindowInsetsListener. */
public interface l_2 {
    S.B0_2 d(View view, S.B0_2 insets, Ca.a_2 initialPadding);
}
