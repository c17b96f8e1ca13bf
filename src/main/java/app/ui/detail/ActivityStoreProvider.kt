package app.ui.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

// Supplies the host activity's view model store, creation extras or factory, depending on kind.
class ActivityStoreProvider(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Kinds are grouped by remainder mod 3: 0 store, 1 extras, 2 factory; any kind not
            // listed gets the factory.
            0, 3, 6, 9, 12, 15, 18, 21, 24, 27 -> fragment.requireActivity().viewModelStore
            1, 4, 7, 10, 13, 16, 19, 22, 25, 28 -> (fragment.requireActivity().intent?.extras ?: Bundle.EMPTY)
            2, 5, 8, 11, 14, 17, 20, 23, 26 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
