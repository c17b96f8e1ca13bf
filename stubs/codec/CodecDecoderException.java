// Stand-in for Media3's MediaCodecDecoderException (renamed copy) (not served here): plain, with only the members the app calls.
package codec;

public class CodecDecoderException extends Exception {
    public int errorCode;

    public CodecDecoderException(String message) { super(message); }
}
