// Stand-in for Google Mobile Ads next-gen SDK internals (not served here): plain, members called only.
package ads_mobile_sdk;

public class r00 {
    public static void a(lv2 target, android.view.View view) {}
}
