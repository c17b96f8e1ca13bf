// Stand-in for ironSource SDK (not served here): plain, with only the members the code calls.
package com.ironsource;

public class Ja_2 {
    public static void c(Ja_2 a, S2_2 b, m3_2 c, long d) {}
}
