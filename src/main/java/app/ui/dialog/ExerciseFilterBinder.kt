/*
 * Renders the active exercise filters into a filter panel. bind updates the count badge, the
 * matched-of-total text and the clear button, then rebuilds the chip group with one removable chip
 * per filter and a trailing clear-all link. Each filter int is a string resource id used as the
 * chip label. Taps go to listener, which gets the chip's id when its close icon is tapped or 0 for
 * clear-all. bind can be called again at any time because it empties the chip group before adding
 * views.
 */
package app.ui.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.valledex.gymworkout.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class ExerciseFilterBinder(
    val root: View,
    val total: Int,
    val listener: (Int) -> Unit
) {

    fun bind(filters: ExerciseFilters, count: Int) {

        root.findViewById<TextView>(R.id.txtRedCount).apply {
            visibility = if (filters.totalCount() > 0) View.VISIBLE else View.GONE
            text = filters.totalCount().toString()
        }

        root.findViewById<TextView>(R.id.tvExerciseCount).apply {
            // count fills the first placeholder and the constructor's total fills the second.
            text = context.getString(R.string.exercise_count_fraction, count, total)
        }

        root.findViewById<View>(R.id.clearFilter).apply {
            visibility = if (filters.totalCount() > 0) View.VISIBLE else View.GONE

            // Resets the clear button's scroll offset when the button is hidden because no filters
            // remain.
            if (filters.totalCount() == 0) {
                scrollTo(0, 0)
            }
        }

        val chipGroup = root.findViewById<ChipGroup>(R.id.chipGroup)
        // Clearing first keeps a repeated bind from stacking duplicate chips.
        chipGroup.removeAllViews()
        chipGroup.visibility =
            if (filters.totalCount() > 0) View.VISIBLE else View.GONE

        (filters.muscles + filters.equipment).forEach { filter ->
            chipGroup.addView(
                Chip(chipGroup.context).apply {
                    // filter comes from the union of both sets, so an id present in both gets a
                    // single chip while totalCount counts it twice: muscles {5} and equipment {5}
                    // give a badge of 2 but only one chip.
                    text = context.getString(filter)

                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.base_textsize)
                    )

                    typeface = ResourcesCompat.getFont(context, R.font.raleway_regular)

                    setTextColor(FilterColors.chipText)

                    chipBackgroundColor =
                        ColorStateList.valueOf(Color.rgb(255, 240, 240))

                    chipStrokeColor =
                        ColorStateList.valueOf(Color.rgb(255, 190, 190))

                    chipStrokeWidth =
                        resources.getDimension(R.dimen.chipStrokeWidth)

                    isCloseIconVisible = true

                    closeIconTint =
                        ColorStateList.valueOf(FilterColors.chipText)

                    // Reads the text set above, so the label must be assigned before this line.
                    closeIconContentDescription =
                        context.getString(
                            R.string.remove_filter_description,
                            text
                        )

                    setOnCloseIconClickListener {
                        listener(filter)
                    }
                }
            )
        }

        // With two muscle filters and one equipment filter, the group ends up holding three chips
        // and this link, four views in all.
        if (filters.totalCount() > 0) {
            chipGroup.addView(
                TextView(chipGroup.context).apply {

                    text = context.getString(R.string.clear_all)

                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.base_textsize)
                    )

                    setTextColor(FilterColors.clearText)

                    paintFlags =
                        paintFlags or Paint.UNDERLINE_TEXT_FLAG

                    gravity = Gravity.CENTER

                    // Horizontal padding uses bigMargin, and vertical padding reuses the text size
                    // dimension.
                    setPadding(
                        resources.getDimensionPixelSize(R.dimen.bigMargin),
                        resources.getDimensionPixelSize(R.dimen.base_textsize),
                        resources.getDimensionPixelSize(R.dimen.bigMargin),
                        resources.getDimensionPixelSize(R.dimen.base_textsize),
                    )

                    setOnClickListener {
                        // 0 is the clear-all signal, kept apart from the resource ids that chip
                        // close taps pass.
                        listener(0)
                    }
                }
            )
        }
    }
}
