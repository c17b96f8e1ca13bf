// Stand-in for Media3's MediaCodecRenderer.DecoderInitializationException (renamed copy) (not served here): plain, with only the members the app calls.
package codec;

public class DecoderInitException extends Exception {
    public String diagnosticInfo;

    public DecoderInitException(String message) { super(message); }
}
