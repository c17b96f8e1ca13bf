// Stand-in for a Firebase Auth internal (obfuscated name) (not served here): plain, with only the members the app calls.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzah {
    private zzah() {}

    public static boolean zzc(String value) { return value == null || value.isEmpty(); }
}
