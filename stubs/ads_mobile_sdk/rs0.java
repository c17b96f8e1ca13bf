// Stand-in for the GMA next-gen SDK internals (not served here): plain, with only the members the code calls.
package ads_mobile_sdk;

public class rs0 {
    private final int a;
    private final String b, c;
    public rs0(int a, String b, String c) { this.a = a; this.b = b; this.c = c; }
}
