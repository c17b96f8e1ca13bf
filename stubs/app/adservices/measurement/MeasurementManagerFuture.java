// Stand-in for the privacy-sandbox MeasurementManager implementation over the system service (not served here): plain.
package app.adservices.measurement;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerFuture extends MeasurementClient {
    public final MeasurementManager manager;

    public MeasurementManagerFuture(MeasurementManager manager) {
        this.manager = manager;
    }
}
