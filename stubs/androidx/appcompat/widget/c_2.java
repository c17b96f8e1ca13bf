// Stand-in for AppCompatSpinner (obfuscated name; its popup members are package-private in the served AAR): plain, members called only.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.Spinner;

public class c_2 extends Spinner {
    /** The spinner's popup. */
    public interface Popup {
        /** isShowing() */
        boolean b();

        /** show(textDirection, textAlignment) */
        void j(int textDirection, int textAlignment);
    }

    public Popup f;

    public c_2(Context context) {
        super(context);
    }

    public Popup getInternalPopup() {
        return f;
    }
}
