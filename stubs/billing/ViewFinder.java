// Stand-in for the Facebook SDK's InAppPurchaseUtils.invokeMethod (renamed copy): calls a method by reflection, null on failure.
package billing;

import java.lang.reflect.Method;

public class ViewFinder {
    public static Object invokeMethod(Class<?> clazz, Method method, Object obj, Object... args) { if (method == null) return null; try { return method.invoke(obj, args); } catch (Exception e) { return null; } }
}
