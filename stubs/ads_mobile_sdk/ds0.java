// Stand-in for Google Mobile Ads next-gen SDK internals (not served here): plain, members called only.
package ads_mobile_sdk;

public class ds0 {
    public static void a(ds0 self, android.view.View view) {}
}
