// Stand-in for Mintegral SDK internal (obfuscated name) (not served here): plain, with only the members the app calls.
package com.mbridge.msdk.config.component.base;

public class b_2 {
}
