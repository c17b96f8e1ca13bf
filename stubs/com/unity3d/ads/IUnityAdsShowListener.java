// Stand-in for Unity Ads' IUnityAdsShowListener (not served here): plain, with only the members the app calls.
package com.unity3d.ads;

public interface IUnityAdsShowListener {
}
