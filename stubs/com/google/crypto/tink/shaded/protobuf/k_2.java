// Stand-in for Google Tink's shaded protobuf writer (obfuscated copy, not served here).
package com.google.crypto.tink.shaded.protobuf;

public class k_2 {
    public int i;

    public k_2(java.io.OutputStream output, int bufferSize) {}

    public void l0() {}
}
