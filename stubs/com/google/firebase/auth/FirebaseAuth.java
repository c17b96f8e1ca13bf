// Stand-in for Firebase Auth's FirebaseAuth (not served here): plain, with only the members the app calls.
package com.google.firebase.auth;

public class FirebaseAuth {
    public Client e = new Client();
    public Object i;

    /** Firebase Auth's API client (obfuscated). */
    public static class Client {
        public com.google.android.gms.tasks.Task<Object> zza(Object app, String type) {
            return com.google.android.gms.tasks.Tasks.forException(new IllegalStateException("Firebase Auth is not available."));
        }
    }
}
