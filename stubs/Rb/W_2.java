// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package Rb;

import java.util.concurrent.atomic.AtomicInteger;

/** Cronet's request: f = state, o = response info. */
public class W_2 {
    public final AtomicInteger f = new AtomicInteger();
    public Object o;
}
