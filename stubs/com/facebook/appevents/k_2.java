// Stand-in for the Facebook SDK's AppEventsLogger implementation (obfuscated name): nothing is sent here (not served here): plain, with only the members the app calls.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class k_2 {

    public k_2(Context context, String applicationId) {}

    /** logEvent(parameters, eventName). */
    public void d(Bundle parameters, String eventName) {}
}
