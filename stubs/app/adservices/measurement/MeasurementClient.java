// Stand-in for the privacy-sandbox MeasurementManager wrapper (not served here): plain.
package app.adservices.measurement;

public abstract class MeasurementClient {
}
