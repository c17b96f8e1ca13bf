// Stand-in for the Facebook SDK's InAppPurchaseBillingClientWrapperV8 (renamed copy): reflection handles on the Play Billing client.
package billing;

import java.lang.reflect.Method;
import java.util.List;

public class BillingClientWrapper {
    public Class<?> listenerClass;
    public Class<?> billingClientClass;
    public Method queryProductDetailsMethod;
    public Object billingClient;
    public Object buildQueryProductDetailsParams(ProductType productType, List<?> productIds) { return null; }
}
