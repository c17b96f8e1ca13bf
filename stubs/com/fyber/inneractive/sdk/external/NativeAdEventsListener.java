// Stand-in for Fyber (not served here): native ad events; the defaults do nothing.
package com.fyber.inneractive.sdk.external;

public abstract class NativeAdEventsListener {
    public void onAdClicked(InneractiveAdSpot adSpot) {
    }

    public void onAdImpression(InneractiveAdSpot adSpot) {
    }

    public void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot) {
    }

    public void onAdWillOpenExternalApp(InneractiveAdSpot adSpot) {
    }
}
