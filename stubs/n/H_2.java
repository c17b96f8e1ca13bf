// Stand-in for AppCompat's Api17Impl helper (obfuscated name; package-private in the served AAR): the view's text alignment and direction.
package n;

import android.view.View;

public final class H_2 {
    private H_2() {}

    public static int a(View view) { return view.getTextAlignment(); }

    public static int b(View view) { return view.getTextDirection(); }
}
