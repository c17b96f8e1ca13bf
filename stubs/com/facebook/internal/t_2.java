// Stand-in for the Facebook SDK's FetchedAppSettings (obfuscated name) (not served here): plain, with only the members the app calls.
package com.facebook.internal;

public class t_2 {
    public boolean g;
}
