// Stand-in for ironSource SDK (not served here): plain, with only the members the code calls.
package com.ironsource;

public class S2_2 {
}
