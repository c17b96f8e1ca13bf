// Stand-in for the GMA next-gen SDK internals (not served here): plain, with only the members the code calls.
package ads_mobile_sdk;

public class io3 {
    private final long a;
    public io3(long a) { this.a = a; }
}
