/*
 * Implements T6.e_2 with no fields and no declared methods.
 */
package app.ads;

public final class EmptyConsentCallback implements T6.e_2 {
   public EmptyConsentCallback() {
   }
}
