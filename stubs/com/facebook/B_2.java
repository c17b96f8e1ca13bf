// Stand-in for Facebook SDK internals (logging behaviours) (not served here): plain, members called only.
package com.facebook;

public enum B_2 {
    APP_EVENTS
}
