// Stand-in for AppLovin SDK's AppLovinAdSize (not served here): plain, with only the members the app calls.
package com.applovin.sdk;

public class AppLovinAdSize {
}
