// Stand-in for the Facebook SDK's InAppPurchaseBillingClientWrapper (renamed copy) (not served here): plain, with only the members the app calls.
package app.iap;

import java.lang.reflect.Method;

public class BillingClientWrapper {

    public Class<?> listenerClass;
    public Class<?> clientClass;
    public Method queryMethod;
    public Object billingClient;
}
