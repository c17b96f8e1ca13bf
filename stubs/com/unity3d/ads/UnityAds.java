// Stand-in for Unity Ads' UnityAds (obfuscated members) (not served here): plain, with only the members the app calls.
package com.unity3d.ads;

public final class UnityAds {
    public static void a(IUnityAdsShowListener listener, String message, Throwable error) {}
}
