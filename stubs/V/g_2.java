// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package V;

import android.content.ClipDescription;
import android.net.Uri;

/** AndroidX InputContentInfoCompat. */
public class g_2 {
    public void j() {}

    public Object f() { return null; }

    public ClipDescription getDescription() { return new ClipDescription("", new String[0]); }

    public Uri i() { return Uri.EMPTY; }

    public Uri k() { return null; }
}
