// Stand-in for androidx.datastore.preferences.core.PreferenceDataStore (internal in datastore-preferences-core).
package preferences;

import store.StoreImpl;

public final class PreferenceStore {
    private final StoreImpl delegate;

    public PreferenceStore(StoreImpl delegate) {
        this.delegate = delegate;
    }
}
