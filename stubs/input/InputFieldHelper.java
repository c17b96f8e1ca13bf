// Stand-in for Material text-field internals (a prefix/suffix helper; not a public API): plain, members called only.
package input;

import com.google.android.material.textfield.TextInputLayout;

public class InputFieldHelper {
    public TextInputLayout textInputLayout;

    public static CharSequence computeText(InputFieldHelper helper) {
        return helper.textInputLayout.getEditText() == null ? "" : helper.textInputLayout.getEditText().getText();
    }

    public void updateText(CharSequence text) {
    }
}
