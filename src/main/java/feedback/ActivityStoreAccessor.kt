/*
 * Maps an integer index to one of three values held by a ComponentActivity, for callers that need
 * a no-argument function returning Any: the default ViewModel provider factory, the
 * ViewModelStore, or the intent's extras. Each call reads the activity again, so the result
 * follows the activity's current state.
 */
package feedback

import android.os.Bundle
import androidx.activity.ComponentActivity

internal class ActivityStoreAccessor(
    private val activity: ComponentActivity,
    private val index: Int
) : () -> Any {
    /**
     * index mod 3 picks the value: 0 factory, 1 store, 2 creation extras (the
     * intent's extras); index 7 gives the store,
     * and anything above 28 gives extras.
     */
    override operator fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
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
