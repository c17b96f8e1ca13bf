/*
 * Wraps one inflated native-ad card as a ViewBinding; each factory builds a card, and kind records
 * which factory built it.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.valledex.gymworkout.R

/**
 * Binding of the small native ad cards (banner, intro, language); [kind] tells which layout the
 * card came from.
 */
class NativeBannerBinding(@JvmField val rootView: CardView, @JvmField val kind: Int) : ViewBinding {

    /**
     * Callers take this card from here and add it to their own container.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each factory inflates without a parent, so the caller must attach the card itself, and
         * the cast throws if the layout's root is not a CardView; this one sets kind 0.
         */
        @JvmStatic
        fun inflateBanner(inflater: LayoutInflater): NativeBannerBinding =
            NativeBannerBinding(inflater.inflate(R.layout.native_ad_banner, null, false) as CardView, 0)

        /**
         * Sets kind 1.
         */
        @JvmStatic
        fun inflateIntro(inflater: LayoutInflater): NativeBannerBinding =
            NativeBannerBinding(inflater.inflate(R.layout.native_ad_intro, null, false) as CardView, 1)

        /**
         * Sets kind 2.
         */
        @JvmStatic
        fun inflateLanguage(inflater: LayoutInflater): NativeBannerBinding =
            NativeBannerBinding(inflater.inflate(R.layout.native_ad_language, null, false) as CardView, 2)
    }
}
