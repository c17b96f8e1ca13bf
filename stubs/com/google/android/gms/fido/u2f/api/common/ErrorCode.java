// Stand-in for Google Play services (not served here): plain, with only the members the code calls.
package com.google.android.gms.fido.u2f.api.common;

public enum ErrorCode {
    OK(0), OTHER_ERROR(1), BAD_REQUEST(2), CONFIGURATION_UNSUPPORTED(3), DEVICE_INELIGIBLE(4), TIMEOUT(5);
    private final int code;
    ErrorCode(int code) { this.code = code; }
    public int getCode() { return code; }
}
