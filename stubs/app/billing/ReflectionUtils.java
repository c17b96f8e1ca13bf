// Stand-in for the Facebook SDK's InAppPurchaseUtils.invokeMethod (renamed): calls a method by reflection, null on failure.
package app.billing;

import java.lang.reflect.Method;

public class ReflectionUtils {
    public static Object invokeMethod(Class<?> clazz, Method method, Object obj, Object... args) { if (method == null || obj == null) return null; try { return method.invoke(obj, args); } catch (Exception e) { return null; } }
}
