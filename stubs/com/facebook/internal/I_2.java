// Stand-in for the Facebook SDK (not served here): plain, with only the members the code calls.
package com.facebook.internal;

import android.content.Context;

public class I_2 {
    public static String m(Context context) { return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(); }

    /** sha hash of the bytes in hex, or null. */
    public static String w(String algorithm, byte[] bytes) {
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance(algorithm);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }
}
