// Stand-in for the Facebook SDK's in-app purchase listener proxy handler (renamed): forwards the billing response to the callback.
package app.billing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ListenerInvocationHandler implements InvocationHandler {
    private final Object[] args;
    public ListenerInvocationHandler(SkuBillingClient client, Runnable callback) { this.args = new Object[] {callback}; }
    public ListenerInvocationHandler(ProductBillingClient client, Object[] args, int kind) { this.args = args; }
    @Override public Object invoke(Object proxy, Method method, Object[] methodArgs) { if (args.length > 0 && args[0] instanceof Runnable) ((Runnable) args[0]).run(); return null; }
}
