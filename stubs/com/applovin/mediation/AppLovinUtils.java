// Stand-in for the AdMob AppLovin adapter's AppLovinUtils (not served here): plain, with only the members the app calls.
package com.applovin.mediation;

public final class AppLovinUtils {
    private AppLovinUtils() {}

    public static String retrieveZoneId(android.os.Bundle serverParameters) { return serverParameters == null ? null : serverParameters.getString("zone_id"); }
}
