// Stand-in for androidx.datastore.preferences.core.PreferencesSerializer (internal in datastore-preferences-core).
package preferences;

public final class PreferencesFileSerializer {
    public static final PreferencesFileSerializer instance = new PreferencesFileSerializer();
}
