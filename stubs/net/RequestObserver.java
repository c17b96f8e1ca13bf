// Stand-in for Cronet's RequestFinishedInfo.Listener (renamed copy) (not served here): plain, with only the members the app calls.
package net;

public interface RequestObserver {
    void onRequestFinished(org.chromium.net.RequestFinishedInfo info);
}
