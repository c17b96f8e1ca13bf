// Stand-in for androidx.datastore.core.SingleProcessDataStore (internal in datastore-core): a store over one file.
package store;

import coroutines.StoreScope;
import java.util.List;

public final class StoreImpl {
    public StoreImpl(Object produceFile, Object serializer, List<?> initTasks, CorruptionHandler corruptionHandler, StoreScope scope) {
    }
}
