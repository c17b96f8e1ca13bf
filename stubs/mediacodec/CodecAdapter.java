// Stand-in for Media3's MediaCodecAdapter (renamed copy).
package mediacodec;

public interface CodecAdapter {
}
