// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED;
}
