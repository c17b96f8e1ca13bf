// Stand-in for AppCompat resources (copied helper) (not served here): plain, members called only.
package compat;

public final class ContextResources {
    public static android.content.res.ColorStateList getColorStateList(android.content.Context context, int id) {
        return androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, id);
    }
}
