// Stand-in for the GMA SDK (not served here): plain, with only the members the code calls.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();
    void onInitializationFailed(String error);
}
