// Stand-in for the GMA next-gen SDK internals (not served here): plain, with only the members the code calls.
package ads_mobile_sdk;

public class jp3 {
    public static jp3 a(io3 source) { return new jp3(); }
}
