// Stand-in for the Facebook SDK's ViewIndexer request builder (obfuscated name) (not served here): plain, with only the members the app calls.
package android.support.v4.media.session;

public final class a_2 {
    private a_2() {}

    /** buildAppIndexingRequest(tree, accessToken, appId). */
    public static Object I(String tree, Object accessToken, String appId) { return null; }
}
