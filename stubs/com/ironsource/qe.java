// Stand-in for ironSource SDK internals (not served here).
package com.ironsource;

public class qe {
}
