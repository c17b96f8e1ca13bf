// Stand-in for AndroidX CallbackToFutureAdapter.Resolver (renamed copy) (not served here): plain, with only the members the app calls.
package futures;

public interface Resolver {
    Object create(Completer completer);
}
