// Stand-in for ironSource SDK internals (not served here): plain, members called only.
package com.ironsource;

public class se {
}
