/*
 * Wraps the TextWatcher boilerplate so a caller gets a single lambda that receives the final text.
 */
package extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object EditTextExtensions {
    /** Calls [onChanged] with the new text after every edit of [editText]. */
    @JvmStatic
    fun onTextChanged(editText: EditText, onChanged: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged passes text on; the two earlier hooks are left empty.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is passed on as an empty string, so the callback always receives
                // a non-null value.
                onChanged(s?.toString() ?: "")
            }
        })
    }
}
