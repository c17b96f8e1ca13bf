// Stand-in for the Google Mobile Ads next-gen SDK's NativeAdEventCallback (obfuscated name) (not served here): plain, with only the members the app calls.
package W6;

public interface g_2 {
    /** onAdPaid(value). */
    default void c(S6.k_2 value) {}

    default void onAdClicked() {}
}
