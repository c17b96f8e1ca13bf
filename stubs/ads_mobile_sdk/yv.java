// Stand-in for the Google Mobile Ads next-gen SDK's executor wrapper (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

import java.util.concurrent.Executor;

public class yv {

    public final Executor executor;

    public yv(Executor executor) { this.executor = executor; }
}
