// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package R3;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** AndroidX ContentInfoCompat (and its API 31 builder): b = the wrapped value. */
public class B_2 implements S.d_2 {
    public Object b;

    public B_2(ClipData clip, int source) {}

    @Override
    public void d(Uri linkUri) {}

    @Override
    public void setExtras(Bundle extras) {}

    @Override
    public Object build() { return this; }
}
