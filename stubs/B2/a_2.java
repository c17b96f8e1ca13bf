// Stand-in for Google Tink internals (obfuscated copy, not served here): a keyset handle.
package B2;

public class a_2 {
    public Keyset P() { return new Keyset(); }

    public static class Keyset {
        public int a(Object schema) { return 0; }
        public void f(com.google.crypto.tink.shaded.protobuf.k_2 output) {}
    }
}
