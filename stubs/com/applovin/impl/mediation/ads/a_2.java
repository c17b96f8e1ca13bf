// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {}
}
