// Stand-in for the GMA next-gen SDK internals (not served here): plain, with only the members the code calls.
package ads_mobile_sdk;

public class ei2 {
    private final int a, b, c;
    private final String d, e;
    public ei2(int a, int b, int c, String d, String e) { this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; }
}
