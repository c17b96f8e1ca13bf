// Stand-in for the AdMob AppLovin banner adapter (obfuscated name) (not served here): plain, with only the members the app calls.
package com.google.ads.mediation.applovin;

public class c_2 {
    public f_2 d = new f_2();
    public com.applovin.sdk.AppLovinSdk b;
    public String c;
    public b_2 a;
}
