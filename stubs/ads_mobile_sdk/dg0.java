// Stand-in for the GMA next-gen SDK internals (not served here): plain, with only the members the code calls.
package ads_mobile_sdk;

public class dg0 {
    private final String a;
    public dg0(String a) { this.a = a; }
}
