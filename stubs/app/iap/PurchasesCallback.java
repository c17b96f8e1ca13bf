// Stand-in for the Facebook SDK's purchases query callback (renamed copy) (not served here): plain, with only the members the app calls.
package app.iap;

public interface PurchasesCallback {
    void onResult(PurchasesResult result);
}
