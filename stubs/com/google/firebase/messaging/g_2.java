// Stand-in for Firebase Messaging internal (obfuscated name) (not served here): plain, with only the members the app calls.
package com.google.firebase.messaging;

public class g_2 {
    public void a(android.content.Intent intent) {}
}
