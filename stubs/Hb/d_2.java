// Stand-in for an obfuscated library helper (no artifact has it) that the sale popup calls on its subscribe button: plain, does nothing.
package Hb;

import android.view.View;

public final class d_2 {
    private d_2() {}

    public static void D(View view) {}
}
