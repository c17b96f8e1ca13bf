// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl.sdk;

import java.util.Map;

public class EventServiceImpl {
    public static void b(EventServiceImpl a, String b, Map<String, Object> c, Map<String, Object> d) {}
}
