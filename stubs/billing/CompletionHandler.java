// Stand-in for the Facebook SDK's in-app purchase query callback (renamed copy).
package billing;

public interface CompletionHandler {
    void onComplete(boolean success);

    default void onComplete(PurchaseResult result) {}
}
