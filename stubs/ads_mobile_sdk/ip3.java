// Stand-in for the GMA next-gen SDK internals (not served here): plain, with only the members the code calls.
package ads_mobile_sdk;

import java.io.OutputStream;

public class ip3 {
    public OutputStream a;
}
