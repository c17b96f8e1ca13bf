// Stand-in for Media3's AudioSink.WriteException (renamed copy) (not served here): plain, with only the members the app calls.
package audio;

public class AudioWriteException extends Exception {
    public int errorCode;

    public AudioWriteException(String message) { super(message); }
}
