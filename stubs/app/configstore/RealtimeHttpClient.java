// Stand-in for Firebase Remote Config internals (renamed copy) (not served here): plain, members called only.
package app.configstore;

public class RealtimeHttpClient {
    public String namespace = "firebase";

    public String buildUrl(String namespace) {
        return "";
    }

    public void setRequestHeaders(java.net.HttpURLConnection connection, String installationId, String token) {
    }
}
