// Stand-in for the Google Mobile Ads next-gen SDK's full-screen ad load component (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

import java.util.function.Supplier;

public class dd0 {

    public final Supplier<Object> i = pk2::new;

    public dd0(Object parent, S6.j request, S6.j originalRequest, dr2 format, boolean preload, boolean retry) {}
}
