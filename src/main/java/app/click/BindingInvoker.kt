package app.click

import android.view.View
import app.databinding.ExerciseDayPlanBinding
import app.exercise.list.ExerciseListFragment

/**
 * A deferred action on a captured target, run on click or when invoked; [kind] picks it:
 * 0 / 1 switch the exercise pager of a day-plan binding to its first (muscles) or second
 * (how-to) page, 4 reports a finished native-ad fill to its result callback, 23 opens the paywall
 * from the exercise list's premium banner.
 */
class BindingInvoker(private val target: Any?, private val kind: Int) : View.OnClickListener, () -> Unit {
    override fun onClick(v: View?) = invoke()

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0, 1 -> {
                (target as ExerciseDayPlanBinding).viewPager.currentItem = kind
            }
            4 -> (target as (Any?) -> Any?).invoke(true)
            else -> (target as ExerciseListFragment).onPremiumBannerClick()
        }
    }
}
