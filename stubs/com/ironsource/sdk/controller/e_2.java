// Stand-in for ironSource SDK internal (obfuscated name) (not served here): plain, with only the members the app calls.
package com.ironsource.sdk.controller;

public class e_2 {
    public static void b(e_2 controller, android.content.Context context, com.ironsource.e4_2 a, com.ironsource.Y4_2 b, int c, com.ironsource.j5_2 d, String e, String f, String g) {}
}
