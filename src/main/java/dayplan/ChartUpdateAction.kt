/*
 * Toggles the action bar title as the app bar scrolls, using the offset that the AppBarLayout
 * reports.
 */
package dayplan

import com.google.android.material.appbar.AppBarLayout
import com.valledex.gymworkout.databinding.ExerciseDayPlanLayoutBinding as Binding
import com.valledex.gymworkout.ui.component.exercisedayplan.ExerciseDayPlanActivity

/** Shows the toolbar title only once the header image has collapsed away. */
class ChartUpdateAction(
    private val activity: ExerciseDayPlanActivity,
    private val binding: Binding,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset runs from 0 when expanded to minus totalScrollRange when collapsed. With a
        // range of 300, -300 counts as collapsed and -150 does not.
        val collapsed = -verticalOffset >= appBarLayout.totalScrollRange
        activity.supportActionBar?.setDisplayShowTitleEnabled(collapsed)
    }
}
