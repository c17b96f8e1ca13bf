// Stand-in for the Facebook SDK's InAppPurchaseBillingClientWrapper (renamed): reflection handles on the Play Billing client.
package app.billing;

import java.lang.reflect.Method;

public class SkuBillingClient {
    public Class<?> listenerClass;
    public Class<?> billingClientClass;
    public Method queryMethod;
    public Object billingClient;
    public ParamsFactory paramsFactory;
    public interface ParamsFactory { Object create(ProductType type, java.util.ArrayList<?> productIds); }
}
