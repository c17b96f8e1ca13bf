// Stand-in for a GIF/bitstream reader of a copied decoder (not served here): plain, members called only.
package O0;

public class J_2 {
    /** Bits left to read. */
    public int b() { return 0; }
    /** Reads n bits. */
    public int i(int n) { return 0; }
    /** Skips n bits. */
    public void t(int n) {}
    /** Reads one bit as a flag. */
    public boolean h() { return false; }
    /** Skips one unsigned exp-Golomb value. */
    public void s() {}
}
