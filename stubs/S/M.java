// Stand-in for ViewCompat as R8 renamed it (not under this name in the served AAR): whether the view is attached to a window.
package S;

import android.view.View;

public final class M {
    private M() {}

    public static boolean b(View view) { return view.isAttachedToWindow(); }
}
