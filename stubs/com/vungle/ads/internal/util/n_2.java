// Stand-in for a Vungle SDK internal (obfuscated, not served): opens an object stream over the input.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class n_2 {
    private n_2() {}

    public static ObjectInputStream a(InputStream stream) throws IOException {
        return new ObjectInputStream(stream);
    }
}
