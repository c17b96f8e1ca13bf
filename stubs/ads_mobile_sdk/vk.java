// Stand-in for the Google Mobile Ads next-gen SDK's banner load task (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

import kotlin.jvm.functions.Function1;

public class vk implements Function1<Object, Object> {
    public vk(gd0 component, m9_2 callback, boolean preload, Object extra) {}

    @Override
    public Object invoke(Object continuation) { return null; }
}
