// Stand-in for InMobi SDK (not served here): plain, with only the members the code calls.
package com.inmobi.sdk;

public interface SdkInitializationListener {
}
