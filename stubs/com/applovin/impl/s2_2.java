// Stand-in for AppLovin SDK internals (not served here): plain, members called only.
package com.applovin.impl;

public class s2_2 {
    public interface a_2 {
        void a(boolean success, Object message, Object response);
    }
}
