// Stand-in for the Google Mobile Ads next-gen SDK's component factory (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

import android.app.Application;
import android.content.Context;
import kotlin.jvm.functions.Function0;

public class ft0 implements Function0<Object> {

    public ft0(Application application, Context context, T6.d_2 config) {}

    @Override
    public Object invoke() { return new fb0(); }
}
