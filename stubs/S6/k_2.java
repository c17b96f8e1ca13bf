// Stand-in for the Google Mobile Ads next-gen SDK's AdValue (obfuscated name): b = value in micros, c = currency code (not served here): plain, with only the members the app calls.
package S6;

public class k_2 {
    public long b;
    public String c;
}
