// Stand-in for Media3's Util (renamed copy) (not served here): plain, with only the members the app calls.
package mediautil;

import java.util.Objects;

public final class MediaUtil {

    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;

    private MediaUtil() {}

    public static int ceilDivide(int numerator, int denominator) { return (numerator + denominator - 1) / denominator; }

    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }

    /** The error code in a platform diagnostics string such as "android.media.MediaCodec.error_neg_5", or 0. */
    public static int errorCodeFromDiagnostics(String diagnosticsInfo) {
        if (diagnosticsInfo == null) return 0;
        String[] parts = diagnosticsInfo.split("_");
        if (parts.length < 2) return 0;
        String last = parts[parts.length - 1];
        boolean negative = parts.length >= 3 && "neg".equals(parts[parts.length - 2]);
        try {
            int code = Integer.parseInt(last);
            return negative ? -code : code;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Media3's Util.getErrorCodeForMediaDrmErrorCode: a category 6002 to 6006. */
    public static int drmErrorCategory(int mediaDrmErrorCode) { return 6006; }
}
