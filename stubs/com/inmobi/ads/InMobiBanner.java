// Stand-in for the InMobi SDK (not served here): the banner view with the members the app calls.
package com.inmobi.ads;

public class InMobiBanner {
    public static void a(InMobiBanner banner, byte[] data) {}

    public static Object a(InMobiBanner banner, com.inmobi.ads.controllers.PublisherCallbacks callbacks, boolean flag) { return null; }
}
