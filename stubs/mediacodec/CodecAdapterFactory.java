// Stand-in for Media3's MediaCodecAdapter.Factory (renamed copy).
package mediacodec;

public interface CodecAdapterFactory {
    CodecAdapter createMediaCodecAdapter(CodecConfiguration configuration) throws java.io.IOException;
}
