// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package s0;

import android.util.SparseBooleanArray;

/** Media3's FlagSet. */
public final class l_2 {
    public final SparseBooleanArray flags;

    public l_2(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
