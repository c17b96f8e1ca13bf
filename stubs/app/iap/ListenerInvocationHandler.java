// Stand-in for the Facebook SDK's purchases listener proxy handler (renamed copy) (not served here): plain, with only the members the app calls.
package app.iap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ListenerInvocationHandler implements InvocationHandler {

    public ListenerInvocationHandler(BillingClientWrapperV8 wrapper, Object[] args, int kind) {}

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) { return null; }
}
