// Stand-in for the Google Mobile Ads SDK (no SDK here: version 0.0.0) (not served here): plain, members called only.
package com.google.android.gms.ads;

public class MobileAds {
    public static VersionInfo getVersion() {
        return new VersionInfo(0, 0, 0);
    }
}
