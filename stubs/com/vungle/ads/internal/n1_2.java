// Stand-in for Vungle SDK internals (not served here): plain, members called only.
package com.vungle.ads.internal;

public class n1_2 {}
