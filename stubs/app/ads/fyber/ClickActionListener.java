// Stand-in for the Fyber mediation adapter's native ad (obfuscated): holds the mediation callback.
package app.ads.fyber;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class ClickActionListener {
    public MediationNativeAdCallback mediationCallback;
}
