// Stand-in for the Google Mobile Ads next-gen SDK's NativeAd (obfuscated name) (not served here): plain, with only the members the app calls.
package W6;

import android.graphics.drawable.Drawable;

public interface f_2 {

    String getHeadline();

    String getBody();

    String getCallToAction();

    Image getIcon();

    MediaContent getMediaContent();

    String getPrice();

    String getStore();

    Double getStarRating();

    String getAdvertiser();

    void setAdEventCallback(Object callback);

    void destroy();

    /** NativeAd.Image. */
    interface Image {
        Drawable getDrawable();
    }

    /** MediaContent. */
    interface MediaContent {
        Drawable getMainImage();
    }
}
