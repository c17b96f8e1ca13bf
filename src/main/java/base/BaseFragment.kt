package base

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

/** Base of the home tabs. A tab that sets isAutoSetStatusBar gets dark status-bar icons. */
abstract class BaseFragment : Fragment() {
    open val isAutoSetStatusBar: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isAutoSetStatusBar) {
            val window = requireActivity().window
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        }
    }
}
