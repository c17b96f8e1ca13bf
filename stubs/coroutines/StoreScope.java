// Stand-in for the coroutine scope a datastore runs in (renamed kotlinx.coroutines.CoroutineScope).
package coroutines;

public interface StoreScope {
}
