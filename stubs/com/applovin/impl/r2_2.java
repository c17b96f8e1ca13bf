// Stand-in for AppLovin SDK internals (not served here): plain, members called only.
package com.applovin.impl;

public class r2_2 {
}
