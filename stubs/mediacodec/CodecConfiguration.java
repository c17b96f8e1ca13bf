// Stand-in for Media3's MediaCodecAdapter.Configuration (renamed copy).
package mediacodec;

import android.media.MediaCodecInfo;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/**
 * Mutable fields, unlike Media3's final ones.
 */
public class CodecConfiguration {
    public MediaCodecInfo codecInfo;
    public MediaFormat mediaFormat;
    public Surface surface;
    public MediaCrypto crypto;
}
