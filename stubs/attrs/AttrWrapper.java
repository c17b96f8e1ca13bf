// Stand-in for AppCompat TintTypedArray (copied under this name) (not served here): plain, members called only.
package attrs;

public class AttrWrapper {
    public Object typedArray;

    public android.content.res.ColorStateList getColorStateList(int index) {
        return ((android.content.res.TypedArray) typedArray).getColorStateList(index);
    }
}
