// Stand-in for ironSource SDK internals (not served here): plain, members called only.
package com.ironsource;

public class Z3_2 {
    public static Object c(java.util.concurrent.ConcurrentHashMap<?, ?> map, String id) { return null; }
}
