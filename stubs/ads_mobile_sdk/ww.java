// Stand-in for the GMA next-gen SDK internals (not served here): plain, with only the members the code calls.
package ads_mobile_sdk;

public enum ww {
    UNKNOWN(0), UNRECOGNIZED(-1);
    private final int number;
    ww(int number) { this.number = number; }
    public static ww a(int number) { for (ww v : values()) { if (v.number == number && v != UNRECOGNIZED) return v; } return null; }
}
