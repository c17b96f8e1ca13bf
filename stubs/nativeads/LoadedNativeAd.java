// Stand-in for the Google Mobile Ads next-gen SDK's NativeAd, as held by a loader (renamed) (not served here): plain, with only the members the app calls.
package nativeads;

public interface LoadedNativeAd extends W6.f_2 {
}
