// Stand-in for Google Mobile Ads next-gen SDK internals (not served here): plain, members called only.
package ads_mobile_sdk;

public class xo1 {
    public static void a(xo1 self, android.view.View view) {}
}
