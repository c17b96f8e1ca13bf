// Stand-in for the Facebook SDK's InAppPurchaseBillingClientWrapperV5V7 (renamed): reflection handles on the Play Billing client.
package app.billing;

import java.lang.reflect.Method;

public class ProductBillingClient {
    public Class<?> listenerClass;
    public Class<?> billingClientClass;
    public Method queryMethod;
    private Object billingClient;
    public Object getBillingClient() { return billingClient; }
    public Object buildQueryParams(ProductType type, java.util.ArrayList<?> productIds) { return null; }
}
