// Stand-in for the User Messaging Platform's ConsentRequestParameters (not served here): plain, with only the members the app calls.
package com.google.android.ump;

public class ConsentRequestParameters {
}
