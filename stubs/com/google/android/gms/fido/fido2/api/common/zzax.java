// Stand-in for Google Play services (not served here): plain, with only the members the code calls.
package com.google.android.gms.fido.fido2.api.common;

public class zzax extends Exception {
    public zzax(String message) { super(message); }
}
