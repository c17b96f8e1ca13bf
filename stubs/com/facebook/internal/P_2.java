// Stand-in for Facebook SDK internals (not served here): plain, members called only.
package com.facebook.internal;

public class P_2 {
    public void cancel() {}
}
