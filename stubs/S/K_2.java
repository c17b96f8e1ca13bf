// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package S;

import android.view.View;

/** AndroidX ViewCompat: d(view) = layout direction. */
public final class K_2 {
    private K_2() {}

    public static int d(View view) { return view.getLayoutDirection(); }
}
