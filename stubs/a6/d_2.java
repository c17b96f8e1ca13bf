// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package a6;

/** Google datatransport's Transformer: event to bytes. */
public interface d_2 {
    byte[] apply(Object message);
}
