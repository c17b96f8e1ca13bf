// Stand-in for the Facebook SDK's AccessTokenManager (obfuscated name) (not served here): plain, with only the members the app calls.
package com.facebook;

public class h_2 {
    public static final Companion f = new Companion();

    public final java.util.concurrent.atomic.AtomicBoolean d = new java.util.concurrent.atomic.AtomicBoolean();

    /** The manager instance holder. */
    public static class Companion {
        private final h_2 manager = new h_2();

        public h_2 s() { return manager; }
    }

    public AccessToken c;

    /** setCurrentAccessToken(token, saveToCache). */
    public void c(AccessToken token, boolean saveToCache) { this.c = token; }
}
