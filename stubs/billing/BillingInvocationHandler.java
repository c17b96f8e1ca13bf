// Stand-in for the Facebook SDK's in-app purchase listener proxy handler (renamed copy): tells the completion handler when the response arrives.
package billing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class BillingInvocationHandler implements InvocationHandler {
    private final Object[] args;
    public BillingInvocationHandler(BillingClientWrapper wrapper, Object[] args, int kind) { this.args = args; }
    @Override public Object invoke(Object proxy, Method method, Object[] methodArgs) { if (args.length > 2 && args[2] instanceof CompletionHandler) ((CompletionHandler) args[2]).onComplete(true); return null; }
}
