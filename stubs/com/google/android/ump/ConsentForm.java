// Stand-in for the User Messaging Platform's ConsentForm (not served here): plain, with only the members the app calls.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
