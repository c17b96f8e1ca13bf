// Stand-in for the Google Mobile Ads next-gen SDK's coroutine context for loads (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

public class nd3 {
}
