// Stand-in for the privacy-sandbox back-compat manager loader (not served here): finds no ext-services manager.
package app.adservices.measurement;

import android.content.Context;

public final class MeasurementClientLoader {
    public MeasurementClientLoader(Context context, int kind) {
    }

    public Object invoke(Context context) {
        return null;
    }
}
