// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient (renamed copy) (not served here): plain, with only the members the app calls.
package remoteconfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

public class RealtimeClient {

    public boolean isConnectionRunning;
    public int retriesRemaining;
    public ConfigMetadata metadata = new ConfigMetadata();

    public Stream openStream(HttpURLConnection connection) { return new Stream(); }

    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) connection.disconnect();
    }

    public static boolean isRetryableStatus(int statusCode) { return statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504; }

    public void recordFailedConnection(Date failedAt) {}

    public static String readErrorStream(InputStream errorStream) { return ""; }

    public void reportConnectionError(Exception error) {}

    public void retryWhenBackoffEnds() {}

    /** Firebase Remote Config's ConfigAutoFetch (renamed copy). */
    public static class Stream {
        public void listen() {}
    }
}
