// Stand-in for the Google Mobile Ads next-gen SDK's PreloadConfiguration (obfuscated name) (not served here): plain, with only the members the app calls.
package S6;

public class y_2 {
    public final j request;

    public y_2(j request) {
        this.request = request;
    }
}
