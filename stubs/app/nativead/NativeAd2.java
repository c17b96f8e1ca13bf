// Stand-in for the Google Mobile Ads next-gen SDK's NativeAd (renamed) (not served here): plain, with only the members the app calls.
package app.nativead;

public interface NativeAd2 extends W6.f_2 {
}
