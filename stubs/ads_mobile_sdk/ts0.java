// Stand-in for the GMA next-gen SDK internals (not served here): plain, with only the members the code calls.
package ads_mobile_sdk;

public class ts0 {
    private final int a;
    private final byte[] b;
    public ts0(int a, byte[] b) { this.a = a; this.b = b; }
}
