// Stand-in for the renamed androidx.viewbinding.ViewBindings helper (obfuscated name, no artifact has it):
// m(id, root) is ViewBindings.findChildViewById(root, id).
package X4;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class E_2 {
    private E_2() {}

    public static View m(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
