// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package S;

import android.net.Uri;
import android.os.Bundle;

/** AndroidX ContentInfoCompat.Builder. */
public interface d_2 {
    void d(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
