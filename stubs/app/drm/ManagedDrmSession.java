// Stand-in for Media3's DefaultDrmSession (renamed copy): the members the DRM handler uses.
package app.drm;

import android.media.MediaDrm;
import java.util.HashSet;
import java.util.Set;

public class ManagedDrmSession {
    public Object keyRequest;
    public Object provisionRequest;
    public int mode;
    public int state;
    public MediaDrm mediaDrm;
    public byte[] sessionId;
    public byte[] offlineLicenseKeySetId;
    public final DispatcherSet eventDispatchers = new DispatcherSet();
    public ProvisioningManager provisioningManager;

    public boolean isOpen() {
        return state == 3 || state == 4;
    }

    /**
     * This only reports whether the state is already open, where Media3's DefaultDrmSession opens
     * a MediaDrm session when not.
     */
    public boolean tryOpen() {
        return isOpen();
    }

    public void requestLicense(boolean allowRetry) {
    }

    public void onKeysError(boolean thrownByApply, Throwable error) {
        state = 1;
    }

    public void verifyThread() {
    }

    /** Media3's CopyOnWriteMultiset: the listeners, read under lock. */
    public static final class DispatcherSet {
        public final Object lock = new Object();
        public Set<Object> elementSet = new HashSet<>();
    }

    /** Media3's ProvisioningManagerImpl: sessions waiting for provisioning. */
    public static class ProvisioningManager {
        public ManagedDrmSession provisioningSession;
        public final Set<Object> pendingSessions = new HashSet<>();

        public void onProvisionError(boolean thrownByApply, Exception error) {
        }
    }
}
