// Stand-in for InMobi SDK (not served here): plain, with only the members the code calls.
package com.inmobi.sdk;

import android.content.Context;
import org.json.JSONObject;

public class InMobiSdk {
    public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {}
}
