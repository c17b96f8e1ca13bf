/*
 * Receives the exact placeholder object that was removed from a list after its retries ran out.
 */
package app.ads;

public interface ItemRemovalListener {
   void onItemRemoved(Object item);
}
