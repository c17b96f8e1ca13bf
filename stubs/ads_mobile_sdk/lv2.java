// Stand-in for Google Mobile Ads next-gen SDK internals (not served here): plain, members called only.
package ads_mobile_sdk;

public class lv2 {
}
