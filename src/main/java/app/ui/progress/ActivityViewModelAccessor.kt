/*
 * Wraps a ComponentActivity in a zero-argument function that returns one of three activity-owned
 * objects, chosen by an integer code fixed at construction: the default ViewModel provider
 * factory, the ViewModelStore, or the extras of the intent that started the activity. The result
 * is typed Any, so the caller must cast it to the kind its code selects.
 */
package app.ui.progress

import android.os.Bundle
import androidx.activity.ComponentActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * The activity reference is kept for this object's whole life. If the store is requested before
 * the activity is attached to its application, androidx throws IllegalStateException.
 */
class ActivityViewModelAccessor(private val activity: ComponentActivity, private val accessorType: Int) : Lambda<Any>(0), Function0<Any> {

    /**
     * Reads the activity property on every call without caching it. Codes cycle in threes:
     * remainder 0 gives the factory, 1 the store, 2 the creation extras (the start intent's
     * extras); 14 gives extras. Values outside 0 to 28, including negatives, also give extras.
     */
    override fun invoke(): Any {
        return when (accessorType) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            // A missing intent and an intent without extras both fall back to Bundle.EMPTY, so
            // this branch never returns null.
            2 -> (activity.intent?.extras ?: Bundle.EMPTY)
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            5 -> (activity.intent?.extras ?: Bundle.EMPTY)
            6 -> activity.defaultViewModelProviderFactory
            7 -> activity.viewModelStore
            8 -> (activity.intent?.extras ?: Bundle.EMPTY)
            9 -> activity.defaultViewModelProviderFactory
            10 -> activity.viewModelStore
            11 -> (activity.intent?.extras ?: Bundle.EMPTY)
            12 -> activity.defaultViewModelProviderFactory
            13 -> activity.viewModelStore
            14 -> (activity.intent?.extras ?: Bundle.EMPTY)
            15 -> activity.defaultViewModelProviderFactory
            16 -> activity.viewModelStore
            17 -> (activity.intent?.extras ?: Bundle.EMPTY)
            18 -> activity.defaultViewModelProviderFactory
            19 -> activity.viewModelStore
            20 -> (activity.intent?.extras ?: Bundle.EMPTY)
            21 -> activity.defaultViewModelProviderFactory
            22 -> activity.viewModelStore
            23 -> (activity.intent?.extras ?: Bundle.EMPTY)
            24 -> activity.defaultViewModelProviderFactory
            25 -> activity.viewModelStore
            26 -> (activity.intent?.extras ?: Bundle.EMPTY)
            27 -> activity.defaultViewModelProviderFactory
            28 -> activity.viewModelStore
            else -> (activity.intent?.extras ?: Bundle.EMPTY)
        }
    }
}
