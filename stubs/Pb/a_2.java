// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package Pb;

/** An okio closeable. */
public class a_2 {
    public void close() throws java.io.IOException {}
}
