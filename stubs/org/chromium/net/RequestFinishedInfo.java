// Stand-in for Cronet's RequestFinishedInfo (not served here): plain, with only the members the app calls.
package org.chromium.net;

public abstract class RequestFinishedInfo {
}
