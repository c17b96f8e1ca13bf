// Stand-in for Firebase Cloud Messaging internals (obfuscated copy) (not served here): plain, members called only.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public App a = new App();
    public android.content.Context b;
    public Metadata h = new Metadata();

    public static TokenStore c(android.content.Context context) {
        return new TokenStore(context);
    }

    public static class App {
        public String name = "[DEFAULT]";
        /**
         * The body is empty here. FirebaseApp's checkNotDeleted throws IllegalStateException once
         * the app is deleted.
         */
        public void checkNotDeleted() {}
        public String getName() { return name; }
        public String getPersistenceKey() { return name; }
    }

    public static class Metadata {
        public String a() { return ""; }
    }

    public static class TokenStore {
        public final android.content.SharedPreferences a;

        public TokenStore(android.content.Context context) {
            this.a = context.getSharedPreferences("com.google.android.gms.appid", android.content.Context.MODE_PRIVATE);
        }
    }
}
