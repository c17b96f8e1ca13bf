// Stand-in for AppLovin SDK's AppLovinSdk (not served here): plain, with only the members the app calls.
package com.applovin.sdk;

public class AppLovinSdk {
    public AdService adService = new AdService();

    /** AppLovin's AppLovinAdService: no ad loads here. */
    public static class AdService {
        public void loadNextAdForZoneId(String zoneId, Object listener) {}

        public void loadNextAd(AppLovinAdSize adSize, Object listener) {}
    }
}
