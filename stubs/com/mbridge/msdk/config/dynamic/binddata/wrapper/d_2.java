// Stand-in for Mintegral SDK internal (obfuscated name) (not served here): plain, with only the members the app calls.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class d_2 {
}
