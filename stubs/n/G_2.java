// Stand-in for AppCompat's Api16Impl helper (obfuscated name; package-private in the served AAR): removes a global layout listener.
package n;

import android.view.ViewTreeObserver;

public final class G_2 {
    private G_2() {}

    public static void a(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
