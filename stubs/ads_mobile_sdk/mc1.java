// Stand-in for the Google Mobile Ads next-gen SDK's initialization block (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

public class mc1 {
    public mc1(uc1 dispatcher, Object listener, Object continuation) {}
}
