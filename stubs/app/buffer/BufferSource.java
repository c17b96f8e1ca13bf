// Stand-in for a byte-buffer source of a copied library (not served here).
package app.buffer;

import java.nio.ByteBuffer;

public class BufferSource {
    public final ByteBuffer buffer;
    public final int position;

    public BufferSource(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }
}
