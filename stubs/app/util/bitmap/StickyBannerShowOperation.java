// Stand-in for an ad-SDK internal (obfuscated): a banner show operation attached to a host view.
package app.util.bitmap;

public class StickyBannerShowOperation {
    public Object host;
    public int state;

    public void detach() {
        host = null;
    }

    public boolean isAttached() {
        return host != null;
    }

    public void release() {
    }
}
