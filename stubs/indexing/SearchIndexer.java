// Stand-in for the Facebook SDK's ViewIndexer (renamed copy) (not served here): plain, with only the members the app calls.
package indexing;

import java.util.Timer;

public class SearchIndexer {

    public static final String TAG = "ViewIndexer";
    public Timer indexingTimer;
    public String previousDigest;

    public void sendRequest(Object request, String digest) {}
}
