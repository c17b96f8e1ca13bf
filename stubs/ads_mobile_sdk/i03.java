// Stand-in for a Google Mobile Ads next-gen SDK internal task sink (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

public class i03 {
    public void b(qh2 task) {}
}
