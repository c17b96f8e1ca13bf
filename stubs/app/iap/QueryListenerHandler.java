// Stand-in for the Facebook SDK's purchase-history listener proxy handler (renamed copy) (not served here): plain, with only the members the app calls.
package app.iap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class QueryListenerHandler implements InvocationHandler {

    public QueryListenerHandler(BillingClientWrapper wrapper, ProductType productType, Runnable completion) {}

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) { return null; }
}
