// Stand-in for Google datatransport's ForcedSender holder (renamed copy) (not served here): plain, with only the members the app calls.
package transport;

public class TransportSender {
    public Object transport;
}
