// Stand-in for AppLovin SDK's AppLovinPostbackListener (not served here): plain, with only the members the app calls.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
