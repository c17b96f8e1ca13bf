// Stand-in for InMobi SDK internals (a log sender) (not served here): plain, members called only.
package com.inmobi.media;

public class p9_2 {
    public void a(String label, String message) {}
    public void b(String label, String message) {}
    public void c(String label, String message) {}
}
