// Stand-in for the Google Mobile Ads next-gen SDK's internal NativeAd implementation (obfuscated name); none is ever loaded here (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

public class hr1 implements app.nativead.NativeAd2, nativeads.LoadedNativeAd {
    private Object adEventCallback;

    @Override public String getHeadline() { return null; }
    @Override public String getBody() { return null; }
    @Override public String getCallToAction() { return null; }
    @Override public Image getIcon() { return null; }
    @Override public MediaContent getMediaContent() { return () -> null; }
    @Override public String getPrice() { return null; }
    @Override public String getStore() { return null; }
    @Override public Double getStarRating() { return null; }
    @Override public String getAdvertiser() { return null; }
    @Override public void setAdEventCallback(Object callback) { adEventCallback = callback; }
    @Override public void destroy() {}
}
