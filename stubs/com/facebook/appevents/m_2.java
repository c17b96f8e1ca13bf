// Stand-in for a copied library's null check (not served here): plain, members called only.
package com.facebook.appevents;

public final class m_2 {
    public static void e(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
