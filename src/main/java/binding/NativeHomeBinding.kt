package binding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** Binding of the home screen's native ad (layout native_ad_home). */
class NativeHomeBinding(@JvmField val rootView: FrameLayout, @JvmField val kind: Int) : ViewBinding {

    override fun getRoot(): View = rootView
}
