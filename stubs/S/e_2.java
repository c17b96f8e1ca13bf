// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package S;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** AndroidX ContentInfoCompat's pre-31 builder: b = clip, c = source. */
public class e_2 implements d_2 {
    public ClipData b;
    public int c;

    @Override
    public void d(Uri linkUri) {}

    @Override
    public void setExtras(Bundle extras) {}

    @Override
    public Object build() { return this; }
}
