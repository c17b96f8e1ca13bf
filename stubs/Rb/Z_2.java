// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package Rb;

/** Cronet's CheckedRunnable. */
public interface Z_2 {
    void run() throws java.io.IOException;
}
