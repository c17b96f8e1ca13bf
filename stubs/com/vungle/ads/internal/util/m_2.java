// Stand-in for a Vungle SDK internal (obfuscated, not served): opens an object stream.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public interface m_2 {
    ObjectInputStream a(InputStream stream) throws IOException;
}
