package feedback

import androidx.activity.ComponentActivity

/**
 * Returns one of three ViewModel inputs from the activity, chosen by index.
 */
internal class ActivityStoreAccessor(
    private val activity: ComponentActivity,
    private val index: Int
) : () -> Any {
    /**
     * index mod 3 picks the value: 0 factory, 1 store, 2 creation extras; index 7 gives the store,
     * and anything above 28 gives extras.
     */
    override operator fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        2 -> activity.defaultViewModelCreationExtras
        3 -> activity.defaultViewModelProviderFactory
        4 -> activity.viewModelStore
        5 -> activity.defaultViewModelCreationExtras
        6 -> activity.defaultViewModelProviderFactory
        7 -> activity.viewModelStore
        8 -> activity.defaultViewModelCreationExtras
        9 -> activity.defaultViewModelProviderFactory
        10 -> activity.viewModelStore
        11 -> activity.defaultViewModelCreationExtras
        12 -> activity.defaultViewModelProviderFactory
        13 -> activity.viewModelStore
        14 -> activity.defaultViewModelCreationExtras
        15 -> activity.defaultViewModelProviderFactory
        16 -> activity.viewModelStore
        17 -> activity.defaultViewModelCreationExtras
        18 -> activity.defaultViewModelProviderFactory
        19 -> activity.viewModelStore
        20 -> activity.defaultViewModelCreationExtras
        21 -> activity.defaultViewModelProviderFactory
        22 -> activity.viewModelStore
        23 -> activity.defaultViewModelCreationExtras
        24 -> activity.defaultViewModelProviderFactory
        25 -> activity.viewModelStore
        26 -> activity.defaultViewModelCreationExtras
        27 -> activity.defaultViewModelProviderFactory
        28 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
