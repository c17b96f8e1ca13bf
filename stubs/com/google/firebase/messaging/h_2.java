// Stand-in for Firebase Messaging's RequestDeduplicator (obfuscated name) (not served here): plain, with only the members the app calls.
package com.google.firebase.messaging;

public class h_2 {
    public h_2() {}
    public h_2(android.content.Context context) {}
    public void b(android.content.Intent intent) {}
    public collection.SimpleMap<Object, Object> b = new collection.SimpleMap<>();
}
