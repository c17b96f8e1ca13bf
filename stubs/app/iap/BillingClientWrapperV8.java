// Stand-in for the Facebook SDK's InAppPurchaseBillingClientWrapperV8 (renamed copy) (not served here): plain, with only the members the app calls.
package app.iap;

import java.lang.reflect.Method;

public class BillingClientWrapperV8 {

    public Class<?> listenerClass;
    public Class<?> paramsClass;
    public Class<?> paramsBuilderClass;
    public Method newBuilderMethod;
    public Method setProductTypeMethod;
    public Method buildMethod;
    public Class<?> clientClass;
    public Method queryMethod;
    public Object billingClient;
}
