// Stand-in for an obfuscated WorkManager internal (R8-merged "kind" class).
package androidx.work;

public class s_2 {
    private final int kind;
    public s_2(int kind, boolean flag) { this.kind = kind; }
}
