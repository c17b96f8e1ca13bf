// Stand-in for a Google Mobile Ads next-gen SDK internal (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

import android.content.Context;
import java.util.Map;

public class m03 {

    public void a(Map<?, ?> values, Context context) {}
}
