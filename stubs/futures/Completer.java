// Stand-in for AndroidX CallbackToFutureAdapter.Completer (renamed copy) (not served here): plain, with only the members the app calls.
package futures;

public class Completer {
}
