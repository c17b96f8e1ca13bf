// Stand-in for androidx.datastore.core.CorruptionHandler (internal in datastore-core): handles a corrupt store file.
package store;

public interface CorruptionHandler {
}
