// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl.adview;

public class a_2 {

    public static void o(a_2 view, String activityId, String key) {}
}
