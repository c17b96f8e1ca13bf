/*
 * Implements one TextWatcher whose behaviour depends on an int fixed at construction, with the
 * untyped target cast to the type that int expects. Kinds 0–2 act only after the text has changed.
 * Kind 3 and every other value act only during the change. No kind does anything before a change.
 * A target whose type does not match its kind fails with ClassCastException on the first edit.
 */
package app.callbacks;

import input.InputFieldHelper;

import kotlin.jvm.functions.Function1;

import tasks.TaskRunner;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import textwatch.SearchView;

import textwatch.TextInputLayout;

// Text watcher shared by several callers; 'kind' selects the behaviour.
public final class MultiplexTextWatcher implements TextWatcher {

    public final int kind;
    /**
     * Its type depends on kind: a Function1 for 0, an InputFieldHelper for 1, a TextInputLayout
     * for 2, a SearchView for 3, and a TaskRunner for any other value.
     */
    public final Object target;

    public MultiplexTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 0: hands each new text to onChanged. */
    public MultiplexTextWatcher(Function1<? super String, ?> onChanged) {
        this(onChanged, 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                // String.valueOf on an Object yields "null" rather than throwing, so a null
                // Editable reaches the callback as the text "null".
                String change = String.valueOf(s);
                ((Function1) this.target).invoke(change);
                return;
            case 1:
                InputFieldHelper inputFieldWrapper = (InputFieldHelper) this.target;
                // update only while the layout has no suffix text
                if (inputFieldWrapper.textInputLayout.getSuffixText() == null) {
                    // The new text is derived from the helper's own state, not from the Editable
                    // passed in.
                    inputFieldWrapper.updateText(InputFieldHelper.computeText(inputFieldWrapper));
                    break;
                }
                break;
            case 2:
                // This branch reads s.length(), so it needs a non-null Editable.
                TextInputLayout layout = (TextInputLayout) this.target;
                layout.s(!layout.M0, false);
                if (layout.j_2) {
                    layout.n(s.length());
                }
                if (layout.q) {
                    layout.t(s.length());
                    break;
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                SearchView toChange = (SearchView) this.target;
                toChange.V = toChange.p.getText();
                boolean hasText = !TextUtils.isEmpty(toChange.V);
                toChange.x(hasText);
                // Starts as View.GONE (8). It is switched to View.VISIBLE (0), and the view held
                // in u is hidden, only when U is true, N is false and the field is empty.
                int visibility = 8;
                if (toChange.U && !toChange.N && !hasText) {
                    toChange.u.setVisibility(8);
                    visibility = 0;
                }
                toChange.w.setVisibility(visibility);
                toChange.t();
                toChange.w();
                s.toString();
                return;
            // Any kind above 3, or a negative kind, ends up here.
            default:
                ((TaskRunner) this.target).handleChange();
        }
    }
}
