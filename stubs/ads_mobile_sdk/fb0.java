// Stand-in for the Google Mobile Ads next-gen SDK's main component (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

import java.util.function.Supplier;

public class fb0 {

    public Supplier<Object> T2 = uc1::new;
    public Supplier<Object> a1 = qq2::new;
    public Supplier<Object> P0 = Object::new;
    public Object c;
}
