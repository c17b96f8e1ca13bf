// Stand-in for the Facebook SDK's UserSettingsManager (obfuscated name) (not served here): plain, with only the members the app calls.
package com.facebook;

public final class G_2 {
    public static final Flag a = new Flag();
    public static final Flag g = new Flag();

    private G_2() {}

    /** One user setting. */
    public static final class Flag {
        public void e() {}

        public boolean a() { return false; }
    }
    /** Whether the SDK's automatic logging is on; off in this stand-in. */
    public static boolean b() { return false; }
}
