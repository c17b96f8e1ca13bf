// Stand-in for the Google Mobile Ads next-gen SDK's AdValue (renamed) (not served here): plain, with only the members the app calls.
package adsdk;

public class AdValue {
    private final long valueMicros;
    private final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() { return valueMicros; }

    public String getCurrencyCode() { return currencyCode; }
}
