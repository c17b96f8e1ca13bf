// Stand-in for Google Play services (not served here): plain, with only the members the code calls.
package com.google.android.gms.fido.fido2.api.common;

public enum zzay {
    NONE("none"), INDIRECT("indirect"), DIRECT("direct");
    private final String value;
    zzay(String value) { this.value = value; }
    public static zzay a(String value) throws zzax { for (zzay v : values()) { if (v.value.equals(value)) return v; } throw new zzax("Attestation conveyance preference " + value + " not supported"); }
}
