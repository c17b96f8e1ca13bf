// Stand-in for AndroidX view-support internals (obfuscated name; not served under it): a one-time attach action.
package S;

import android.view.View;

public final class N_2 {
    public static void c(View view) {
    }
}
