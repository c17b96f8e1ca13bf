package app.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.bindings.DialogBinding;
import app.inputs.ComponentContainer;

public final class ClearTextClickListener implements View.OnClickListener {
    public final int kind;
    public final ComponentContainer container;

    public ClearTextClickListener(ComponentContainer container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void onClick(final View view) {
        // Kind 0 forwards the click through performClick, so the button's own listener runs. Any
        // other kind empties the input's text and leaves the view in place.
        switch (kind) {
            case 0: {
                ((ImageView) ((DialogBinding) container.header).button).performClick();
                break;
            }
            default:
                ((EditText) container.input).getText().clear();
        }
    }
}
