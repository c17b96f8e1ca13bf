// Stand-in for Media3's AsynchronousMediaCodecBufferEnqueuer.MessageParams (renamed copy).
package app.codec;

import android.media.MediaCodec;

public final class QueueParams {
    public int index;
    public int offset;
    public int size;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public long presentationTimeUs;
    public int flags;
}
