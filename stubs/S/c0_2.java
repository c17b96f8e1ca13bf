// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package S;

import android.view.View;

/** AndroidX ViewCompat: i(view, payload) = performReceiveContent, null when consumed. */
public final class c0_2 {
    private c0_2() {}

    public static Object i(View view, Object payload) { return payload; }
}
