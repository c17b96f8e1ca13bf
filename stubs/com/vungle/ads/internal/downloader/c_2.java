// Stand-in for Vungle SDK (not served here): plain, with only the members the code calls.
package com.vungle.ads.internal.downloader;

public class c_2 {
}
