// Stand-in for Media3's DefaultDrmSessionManager (renamed copy): the open sessions.
package app.drm;

import java.util.ArrayList;
import java.util.List;

public class ManagedDrmSessionManager {
    public final List<Object> sessions = new ArrayList<>();
}
