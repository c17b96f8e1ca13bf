package binding

import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.valledex.gymworkout.R

/**
 * Binding of the large native ad cards (card, detail, full intro page); [kind] tells which layout
 * the card came from.
 */
class NativeCardBinding(@JvmField val rootView: CardView, @JvmField val kind: Int) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflateCard(inflater: LayoutInflater): NativeCardBinding =
            NativeCardBinding(inflater.inflate(R.layout.native_ad_card, null, false) as CardView, 0)

        @JvmStatic
        fun inflateDetail(inflater: LayoutInflater): NativeCardBinding =
            NativeCardBinding(inflater.inflate(R.layout.native_ad_detail, null, false) as CardView, 1)

        @JvmStatic
        fun inflateIntroFull(inflater: LayoutInflater): NativeCardBinding =
            NativeCardBinding(inflater.inflate(R.layout.native_ad_intro_full, null, false) as CardView, 2)
    }
}
