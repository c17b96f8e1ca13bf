// Stand-in for the Google Mobile Ads next-gen SDK's request-configuration store (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

public class qq2 {
    public S6.D_2 configuration;

    public void a(S6.D_2 configuration) { this.configuration = configuration; }
}
