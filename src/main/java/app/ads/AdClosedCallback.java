/*
 * Extends AdClosedListener, re-declaring its single no-argument onAdClosed method.
 */
package app.ads;

public interface AdClosedCallback extends AdClosedListener {
   void onAdClosed();
}
