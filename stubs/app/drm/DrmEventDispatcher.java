// Stand-in for Media3's DrmSessionEventListener.EventDispatcher (renamed copy).
package app.drm;

public interface DrmEventDispatcher {
    void keysLoaded();

    void keysReleased();
}
