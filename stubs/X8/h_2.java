// Stand-in for Firebase Remote Config's ConfigFetchHandler (obfuscated name): no fetch reaches a server here (not served here): plain, with only the members the app calls.
package X8;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

public class h_2 {

    public X8.c_2 f = new X8.c_2();
    public Executor c = Runnable::run;

    /** fetchFromBackend(installationId, token, time, headers). */
    public g_2 a(String installationId, String token, Date fetchTime, HashMap headers) throws W8.e_2 {
        throw new W8.e_2("Remote Config backend is not reachable.");
    }
}
