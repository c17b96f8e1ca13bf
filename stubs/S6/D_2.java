// Stand-in for the Google Mobile Ads next-gen SDK's RequestConfiguration (obfuscated name) (not served here): plain, with only the members the app calls.
package S6;

import java.util.List;

public class D_2 {

    public final z_2 maxAdContentRating;
    public final List<String> testDeviceIds;
    public final A_2 tagForChildDirectedTreatment;

    public D_2(z_2 maxAdContentRating, List<String> testDeviceIds, A_2 tagForChildDirectedTreatment) {
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }
}
