// Stand-in for the Facebook SDK's token refresh result (obfuscated name) (not served here): plain, with only the members the app calls.
package com.facebook;

public class f_2 {
    public String a;
    public String b;
    public int c;
    public int d;
    public Long e;
}
