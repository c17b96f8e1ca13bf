// Stand-in for AndroidX window-insets helpers (obfuscated copy, before API 30) (not served here): plain, members called only.
package S;

public final class n0_2 {
    public static void a(android.view.Window window, boolean lightStatusBar) {
        androidx.core.view.WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightStatusBar);
    }
}
