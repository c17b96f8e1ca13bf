// Stand-in for the GMA next-gen SDK internals (not served here): plain, with only the members the code calls.
package ads_mobile_sdk;

public class pk0 {
    private final String a;
    private final int b;
    public pk0(String a, int b) { this.a = a; this.b = b; }
}
