// Stand-in for the AdMob AppLovin adapter's initialization listener (obfuscated name) (not served here): plain, with only the members the app calls.
package com.google.ads.mediation.applovin;

public interface e_2 {
    void onInitializeSuccess();
}
