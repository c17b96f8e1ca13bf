// Stand-in for the Google Mobile Ads next-gen SDK's BannerAdRequest builder (obfuscated name) (not served here): plain, with only the members the app calls.
package R6;

import android.os.Bundle;

public class e_2 {

    public final String adUnitId;
    public final m5.a_2 adSize;
    public Bundle extras = new Bundle();

    public e_2(String adUnitId, m5.a_2 adSize) {
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }

    /** setGoogleExtrasBundle(extras). */
    public Object b(Bundle extras) {
        this.extras = extras;
        return this;
    }

    /** build(). */
    public Object d() { return this; }
}
