// Stand-in for a copied SDK coroutine internals (not served here): plain, members called only.
package app.core;

public interface Continuation2 {
}
