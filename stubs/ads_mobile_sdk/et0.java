// Stand-in for the Google Mobile Ads next-gen SDK's WebView warm-up block (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

import android.content.Context;

public class et0 {

    public et0(Context context, Object continuation) {}
}
