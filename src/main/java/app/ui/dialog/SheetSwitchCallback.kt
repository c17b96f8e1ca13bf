/*
 * Dispatches on kind to one of eight unrelated callbacks, each casting the three captured values
 * and the single argument to the types that branch needs; a mismatch fails with
 * ClassCastException. The branches fill an exercise details sheet, record a chosen goal, settle a
 * pending timeout entry, store a typed memo on an exercise row, or delegate to static helpers.
 */
package app.ui.dialog

import app.ui.dialog.PracticeDismissClickListener as DismissClickListener
import app.ui.dialog.PagerDismissListener as DetailsDismissHandler
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.common.TabTitleConfigurator
import app.exerciseinfo.ExerciseInfoPagerAdapter
import app.util2.hide
import app.util2.show
import app.timing.Clock
import app.timing.EntryKey
import app.timing.PendingEntry
import app.timing.TimeoutRegistry
import app.obmevio.ExerciseViewHolder
import app.workout.exercise.ExerciseAdapter as ObmeVioAdapter
import app.sheet.SheetDialog as BottomSheetHost
import app.workout.adapter.WorkoutAdapter
import app.workout.exercise.ExerciseViewHolder as WorkoutExerciseViewHolder
import com.valledex.gymworkout.data.model.Goal
import com.valledex.gymworkout.data.model.WorkoutExercise
import databinding.SelectGoalBinding as ActivitySelectGoalBinding
import com.valledex.gymworkout.databinding.DialogDetailsExerciseBinding
import app.databinding.ItemExerciseBinding as LayoutMemoBinding
import app.databinding.ExerciseItemBinding
import com.valledex.gymworkout.ui.component.goal.SelectGoalActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Aa_2
import com.inmobi.media.Jc
import com.inmobi.media.de
import com.ironsource.Fe
import com.ironsource.qe
import db.i0_2
import kotlin.jvm.internal.Ref

/** Runs one of several callbacks, chosen by [kind], on the three captured values. */
class SheetSwitchCallback(
    private val owner: Any?,
    private val data: Any?,
    private val context: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Builds an exercise details sheet that is undraggable, expanded (state 3), titled
            // from the exercise and has tabs mediated onto a pager. Here owner is the activity,
            // data is the exercise, and context is a Function0 for the dismiss handler.
            0 -> {
                val sheet = p1 as BottomSheetHost
                val activity = owner as FragmentActivity
                val binding = DialogDetailsExerciseBinding.inflate(activity.layoutInflater, null, false)
                if (sheet.behavior == null) {
                    sheet.ensureBehavior()
                }
                val behavior = sheet.behavior
                behavior.isDraggable = false
                behavior.state = 3
                sheet.setContentView(binding.root)
                sheet.window?.decorView?.setBackgroundResource(2131034933)
                val exercise = data as WorkoutExercise
                binding.tvTitle.text = activity.getString(exercise.exerciseName)
                binding.fitTop.setOnClickListener(DismissClickListener(sheet, 4))
                binding.tvClose.setOnClickListener(DismissClickListener(sheet, 5))
                binding.viewPager.adapter = ExerciseInfoPagerAdapter(activity, exercise, 0)
                // -1 is ViewPager2's default offscreen limit, so no extra pages are kept beyond
                // the RecyclerView's own caching.
                binding.viewPager.offscreenPageLimit = -1
                val mediator =
                    TabLayoutMediator(binding.tabs, binding.viewPager, TabTitleConfigurator(activity, 11))
                mediator.attach()
                // The dismiss handler receives the attached mediator and the binding along with
                // the context callback.
                sheet.setOnDismissListener(DetailsDismissHandler(mediator, binding, context as Function0<*>))
                Unit
            }

            // p1 indexes the goal list in data, so position 2 picks the third goal. Its title
            // resource is resolved by the activity and stored on the shared draft user, and Next
            // is enabled.
            1 -> {
                val position = p1 as Int
                val title = ((data as List<*>)[position] as Goal).title
                val selectedGoal = (owner as SelectGoalActivity).getString(title)
                UserDraftHolder.currentUser.goal = selectedGoal
                (context as ActivitySelectGoalBinding).tvNext.isEnabled = true
                Unit
            }

            // Delegates to Fe.m and returns its result; case 6 and the else branch do the same
            // with their own helpers.
            2 -> {
                Fe.m(owner as Fe, data as Ref.ObjectRef<*>, context as Context, p1 as qe)
            }

            // Acts only if the registry is open, the key still maps to this exact entry instance,
            // and that entry is still pending. Clearing pending first makes later calls for the
            // entry no-ops.
            3 -> {
                val booleanValue = p1 as Boolean
                val registry = owner as TimeoutRegistry
                if (!registry.closed) {
                    val currentPending = registry.entries[data as EntryKey]
                    val target = context as PendingEntry
                    if (currentPending === target && target.pending) {
                        target.pending = false
                        // The comparison is strict: with deadline 1000, a true argument at time
                        // 999 counts as in time, but at 1000 it does not. A false argument always
                        // yields false.
                        target.completedInTime = booleanValue && Clock.currentTime() < target.deadline
                        target.onDone()
                        registry.update()
                    }
                }
                Unit
            }

            // Stores the typed memo on the exercise at this holder's adapter position and shows
            // the clear icon only while the text is non-empty.
            4 -> {
                val memo = p1 as String
                val memoBinding = owner as LayoutMemoBinding
                if (memo.isNotEmpty()) {
                    memoBinding.ivClearText.show()
                } else {
                    memoBinding.ivClearText.hide()
                }
                ((data as ObmeVioAdapter).currentList[
                    (context as WorkoutExerciseViewHolder).absoluteAdapterPosition,
                ] as WorkoutExercise).memo = memo
                Unit
            }

            // Works like case 4, but writes into the workout adapter's backing ArrayList and
            // toggles its own clear view.
            5 -> {
                val memo = p1 as String
                val memoBinding = owner as ExerciseItemBinding
                if (memo.isNotEmpty()) {
                    memoBinding.clear.show()
                } else {
                    memoBinding.clear.hide()
                }
                (((data as WorkoutAdapter).data as ArrayList<*>)[
                    (context as ExerciseViewHolder).absoluteAdapterPosition,
                ] as WorkoutExercise).memo = memo
                Unit
            }

            6 -> {
                Aa_2.a(owner as Aa_2, data as String, context as i0_2, p1 as Throwable)
            }

            else -> {
                Jc.a(owner as Jc, data as de, context as AdMetaInfo, p1 as InMobiNative)
            }
        }
}
