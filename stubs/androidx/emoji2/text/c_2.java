// Stand-in for emoji2 internals (obfuscated copy, API 28+ signature lookup) (not served here): plain, members called only.
package androidx.emoji2.text;

public class c_2 extends fonthelpers.SignatureHelper {
    public c_2(int kind) { super(kind); }
}
