package app.exercise.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A native-ad row of the library list; the ad view is added to its container when bound. */
class AdViewHolder(view: View) : RecyclerView.ViewHolder(view)
