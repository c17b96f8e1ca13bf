// Stand-in for an obfuscated library internal (R8-merged helpers under com.bumptech.glide).
package com.bumptech.glide;

import android.content.Context;
import java.io.File;

public final class c_2 {
    // datastore's Context.dataStoreFile(name)
    public static File h(Context context, String fileName) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
    }
    public static void e(int size, int offset, int byteCount) { if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount); }

    /** The current Facebook access token: none here. */
    public static Object j() { return null; }
}
