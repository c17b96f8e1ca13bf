package app.databinding

import android.view.LayoutInflater
import android.view.View
import com.valledex.gymworkout.R

/**
 * A native ad row kept among the content items of the exercise and training lists (layout
 * ad_item_native); its ad view stays hidden until an ad is bound.
 */
class AdItemHolder(@JvmField val itemView: View) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AdItemHolder =
            AdItemHolder(inflater.inflate(R.layout.ad_item_native, null, false))
    }
}
