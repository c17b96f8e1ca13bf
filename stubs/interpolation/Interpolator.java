// Stand-in for a copied animation library's interpolation (not served here): plain, members called only.
package interpolation;

public final class Interpolator {
    /** start + fraction * (end - start). */
    public static float interpolate(float end, float start, float fraction, float unused) {
        return start + fraction * (end - start);
    }
}
