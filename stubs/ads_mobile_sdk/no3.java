// Stand-in for the GMA next-gen SDK internals (not served here): plain, with only the members the code calls.
package ads_mobile_sdk;

public class no3 {
    public final byte[] a;
    public no3(byte[] a) { this.a = a; }
    public byte a(int index) { return a[index]; }
}
