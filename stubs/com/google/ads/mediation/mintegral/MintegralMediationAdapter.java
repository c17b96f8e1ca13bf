// Stand-in for the GMA mediation adapters (not served here): plain, with only the members the code calls.
package com.google.ads.mediation.mintegral;

import com.mbridge.msdk.out.MBridgeSDK;

public class MintegralMediationAdapter {
    public static MBridgeSDK c;
}
