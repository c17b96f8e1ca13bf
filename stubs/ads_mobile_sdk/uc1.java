// Stand-in for the Google Mobile Ads next-gen SDK's task dispatcher (obfuscated name): no task reaches a network here (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

public class uc1 {
    public void a(Object task) {}
}
