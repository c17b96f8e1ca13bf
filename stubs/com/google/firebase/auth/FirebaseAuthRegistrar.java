// Stand-in for Firebase Auth's registrar (not served here): plain, with only the members the app calls.
package com.google.firebase.auth;

import app.components.ComponentDependency;

public class FirebaseAuthRegistrar {

    public static Object _lambda$getComponents$0(ComponentDependency a, ComponentDependency b, ComponentDependency c, ComponentDependency d, ComponentDependency e, app.container.ComponentContainer container) { return null; }
}
