// Stand-in for the Facebook SDK's in-app purchase query result (renamed copy) (not served here): plain, with only the members the app calls.
package billing;

import java.util.List;

public class PurchaseResult {

    public final ProductType productType;
    public final boolean success;
    public final List<Object> purchases;
    public final List<Object> history;

    public PurchaseResult(ProductType productType, boolean success, List<Object> purchases, List<Object> history) {
        this.productType = productType;
        this.success = success;
        this.purchases = purchases;
        this.history = history;
    }
}
