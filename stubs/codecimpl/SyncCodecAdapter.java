// Stand-in for Media3's SynchronousMediaCodecAdapter (renamed copy).
package codecimpl;

import android.media.MediaCodec;
import mediacodec.CodecAdapter;

public class SyncCodecAdapter implements CodecAdapter {
    private final MediaCodec codec;
    public SyncCodecAdapter(MediaCodec codec) { this.codec = codec; }
}
