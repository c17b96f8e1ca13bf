// Stand-in for AppLovin SDK internals (not served here): plain, members called only.
package com.applovin.impl;

public class s4_2 {
    public interface b_2 {
        void a(j2_2 request, r2_2 response);
    }
}
