// Stand-in for Facebook SDK internals (obfuscated): takes one key/value parameter.
package com.facebook;

public interface u_2 {
    void e(String key, String value);
}
