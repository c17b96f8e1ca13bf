// Stand-in for the Facebook SDK's InAppPurchaseUtils.invokeMethod (renamed copy): calls a method by reflection, null on failure (not served here): plain, with only the members the app calls.
package app.iap;

import java.lang.reflect.Method;

public final class ViewFinder {

    private ViewFinder() {}

    public static Object invokeMethod(Class<?> clazz, Method method, Object obj, Object... args) {
        if (method == null) return null;
        try {
            return method.invoke(obj, args);
        } catch (Exception e) {
            return null;
        }
    }
}
