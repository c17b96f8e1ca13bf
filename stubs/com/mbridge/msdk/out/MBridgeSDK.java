// Stand-in for the Mintegral SDK (not served here): plain, with only the members the code calls.
package com.mbridge.msdk.out;

import android.content.Context;
import java.util.Map;

public interface MBridgeSDK {
    void init(Map<String, String> config, Context context, Object listener);
}
