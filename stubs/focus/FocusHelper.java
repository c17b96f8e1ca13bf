// Stand-in for the Facebook SDK's view-tracking helper (renamed copy) (not served here): plain, with only the members the app calls.
package focus;

import android.widget.EditText;

public class FocusHelper {

    public void trackView(EditText view) {}
}
