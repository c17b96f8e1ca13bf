// Stand-in for the Google Mobile Ads next-gen SDK's full-screen ad load task (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

import kotlin.jvm.functions.Function1;

public class pg implements Function1<Object, Object> {
    public pg(pk2 loader, Object callback, Object extra) {}

    @Override
    public Object invoke(Object continuation) { return null; }
}
