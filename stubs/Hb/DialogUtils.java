// Stand-in for OkHttp internals (okhttp3.Headers.Companion, obfuscated): header name and value checks.
package Hb;

public final class DialogUtils {
    public static void checkName(String name) {
        if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
    }

    public static void checkValue(String value, String name) {
    }
}
