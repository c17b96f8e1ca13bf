// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl;

public class k0_2 {
}
