// Stand-in for AppCompat SearchView internals (its private fields and methods; no public API): plain, members called only.
package textwatch;

import android.view.View;
import android.widget.TextView;

public class SearchView {
    public CharSequence V;
    public TextView p;
    public boolean U;
    public boolean N;
    public View u;
    public View w;

    public void x(boolean hasText) {
    }

    public void t() {
    }

    public void w() {
    }
}
