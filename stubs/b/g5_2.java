// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package b;

/** AndroidX InputConnectionCompat.OnCommitContentListener. */
public interface g5_2 {
    boolean e(R3.B_2 contentInfo, int flags, android.os.Bundle opts);
}
