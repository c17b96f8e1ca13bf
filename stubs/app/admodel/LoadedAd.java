// Stand-in for a loaded ad of the ads SDK (renamed): takes the ad event callback and is destroyed when unused.
package app.admodel;

public interface LoadedAd extends app.adapi.AdHandle {
    void setAdEventCallback(Object callback);
    void destroy();
}
