// Stand-in for a form view binding of a copied SDK screen (not served here): its submit button.
package app.binding.form;

import android.view.View;

public class FormBinding {
    public View btnSubmit;
}
