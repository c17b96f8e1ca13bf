// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.impl.c3_2;
import com.applovin.impl.mediation.ads.a_2;

public class MediationServiceImpl {
    public static void e(MediationServiceImpl a, c3_2 b, h_2 c, Activity d, a_2.a_3 e) {}

    public static void d(MediationServiceImpl a, com.applovin.impl.mediation.h_2 b, String c, MaxAdapterParametersImpl d, com.applovin.impl.y2 e, android.app.Activity f, com.applovin.impl.mediation.ads.a_2.a_3 g) {}

    public static void c(MediationServiceImpl a, com.applovin.impl.c3_2 b, com.applovin.impl.mediation.h_2 c, android.view.ViewGroup d, androidx.lifecycle.p_2 e, android.app.Activity f, com.applovin.impl.mediation.ads.a_2.a_3 g) {}
}
