// Stand-in for the GMA next-gen SDK internals (not served here): plain, with only the members the code calls.
package ads_mobile_sdk;

public class gi2 {
    private final byte[] a;
    private final int b, c;
    public gi2(byte[] a, int b, int c) { this.a = a; this.b = b; this.c = c; }
}
