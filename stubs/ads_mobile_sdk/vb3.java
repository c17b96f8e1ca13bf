// Stand-in for the Google Mobile Ads next-gen SDK's named thread factory (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

import java.util.concurrent.ThreadFactory;

public class vb3 implements ThreadFactory {

    private final String name;

    public vb3(Object parent, String name) { this.name = name; }

    @Override
    public Thread newThread(Runnable r) { return new Thread(r, name); }
}
