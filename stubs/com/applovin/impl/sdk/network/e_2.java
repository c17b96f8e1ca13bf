// Stand-in for AppLovin SDK internal (obfuscated name) (not served here): plain, with only the members the app calls.
package com.applovin.impl.sdk.network;

public class e_2 {
}
