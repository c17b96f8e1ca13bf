/*
 * Lazily builds one preferences store per delegate the first time a Context property reads it,
 * guarded by double-checked locking on the lock object. The store is assembled from a file
 * factory, the shared preferences serializer, a single migrations step and a corruption handler,
 * all run on the given scope.
 */
package datastore

import handlers.RecaptchaContinuation

import android.content.Context

import coroutines.StoreScope

import preferences.CheckedFileProducer
import preferences.PreferenceStore
import preferences.PreferencesFileSerializer

import store.CorruptionHandler
import store.MigrationsStep
import store.StoreImpl

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreDelegate(
    val corruptionHandler: RecaptchaContinuation?,
    val migrations: (Context) -> Any?,
    val scope: StoreScope
) : ReadOnlyProperty<Context, PreferenceStore> {

    val fileName: String = "firebase_session_settings"
    val lock = Any()

    /**
     * Volatile so a store published inside the lock is seen by threads taking the unlocked fast
     * path.
     */
    @Volatile
    var INSTANCE: PreferenceStore? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): PreferenceStore {
        var instance = INSTANCE
        if (instance == null) {
            synchronized(lock) {
                if (INSTANCE == null) {
                    // The application context, not thisRef itself, is what the migrations function
                    // and the file factory receive.
                    val applicationContext = thisRef.applicationContext
                    val handler: CorruptionHandler? = corruptionHandler
                    // The migrations function must return a List; any other result fails this
                    // cast.
                    val list = migrations(applicationContext) as List<*>
                    val fileFactory = FactoryLambda(0, applicationContext, this)
                    val serializer = PreferencesFileSerializer.instance
                    val produceFile = CheckedFileProducer(fileFactory, 0)
                    // Without a caller-supplied handler, a default built here is used.
                    val handlerOrDefault: CorruptionHandler = handler ?: com.bumptech.glide.manager.d_2(7)
                    val initializers = listOf(MigrationsStep(list, null))
                    val store = StoreImpl(produceFile, serializer, initializers, handlerOrDefault, scope)
                    INSTANCE = PreferenceStore(store)
                }
                instance = INSTANCE!!
            }
        }
        return instance!!
    }
}
