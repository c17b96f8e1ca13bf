// Stand-in for the Google Mobile Ads next-gen SDK's banner load component (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

import java.util.function.Supplier;

public class gd0 {

    public final Supplier<Object> j = fb.n_2::new;

    public gd0(Object parent, Object request, dr2 format, boolean preload, boolean retry, Object originalRequest) {}
}
