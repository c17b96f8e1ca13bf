// Stand-in for a library request-listener interface (renamed copy).
package requests;

import codecimpl.SyncCodecAdapter;
import java.io.File;

public interface RequestListener {
    File getCacheFile(RequestInfo request);
    void onRequestStarted(RequestInfo request, SyncCodecAdapter adapter);
}
