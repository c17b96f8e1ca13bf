// Stand-in for the Google Mobile Ads next-gen SDK's component holder (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

public class ni1 {
    public Object a;

    /** The SDK component; throws with the given message while the SDK is not initialized. */
    public synchronized Object a(String message) {
        if (a == null) throw new IllegalStateException(message);
        return a;
    }

    /** Whether the SDK component exists. */
    public synchronized boolean b() { return a != null; }
}
