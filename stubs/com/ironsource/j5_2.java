// Stand-in for ironSource SDK internal (obfuscated name) (not served here): plain, with only the members the app calls.
package com.ironsource;

public class j5_2 {
}
