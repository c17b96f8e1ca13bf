// Stand-in for Material attribute helpers (obfuscated copy) (not served here): plain, members called only.
package a;

public final class a_2 {
    /** The resource data of the theme attribute attr; throws when the theme lacks it. */
    public static int A(android.content.Context context, int attr, String requester) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(requester + " requires a value for attribute " + attr);
        }
        return value.data;
    }
}
