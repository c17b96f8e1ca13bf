// Stand-in for Firebase Cloud Messaging internals (obfuscated copy): a stored token (not served here): plain, members called only.
package com.google.firebase.messaging;

public class m_2 {
    public String a;

    public static String a(long timestamp, String token, String appVersion) {
        return token;
    }
}
