// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package Rb;

/** Cronet's callback runner: d = the request, a = the user callback. */
public class V_2 {
    public W_2 d;
    public X_2 a;
}
