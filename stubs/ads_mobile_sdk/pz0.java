// Stand-in for Google Mobile Ads next-gen SDK internals (not served here): plain, members called only.
package ads_mobile_sdk;

public class pz0 {
    public Object a(String key, boolean flag, String owner, byte[] data, app.concurrent.FutureCompleter completer) { return null; }
}
