// Stand-in for AndroidX ColorUtils (obfuscated copy): colour helpers (not served here): plain, members called only.
package J;

public final class a_2 {
    public static final ThreadLocal<double[]> a = new ThreadLocal<>();

    public static int b(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }

    public static int d(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }
}
