// Stand-in for Media3's ParserException (renamed copy) (not served here): plain, with only the members the app calls.
package mediacommon;

public class MediaParserException extends java.io.IOException {
    public MediaParserException(String message) { super(message); }
}
