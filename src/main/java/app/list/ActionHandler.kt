/*
 * Serves as a single-argument function object whose behavior is picked by the integer kind. invoke
 * casts target and value to the types that case expects and then acts on them. Some cases update
 * views or adapters, and some store a setup choice on UserDraftHolder.currentUser and enable a
 * Next button. The rest hand both objects to a static function and return its result unchanged. A
 * target or value of the wrong type for the chosen kind ends in a ClassCastException, and any kind
 * below 0 or above 28 falls to the last branch.
 */
package app.list

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import databinding.ActivityFeedbackBinding as BillingConnectionListener
import app.core.Continuation2
import app.intro.IntroViewModel
import app.progress.ProgressAdapter
import kotlin.reflect.KTypeProjection as TypeArgument
import kotlin.reflect.KVariance as Variance
import app.tasks.LaunchRunnable
import app.ui.dialog.ListDiffCallback
import app.ui.dialog.UserDraftHolder
import app.ui.exercise.ExerciseRecordFragment
import app.util2.AppUtils
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.enums.FitnessLevelEnum
import com.valledex.gymworkout.data.enums.IntroPage
import com.valledex.gymworkout.data.enums.IntroPageNoAds
import com.valledex.gymworkout.data.model.WorkoutExercise
import databinding.FitnessLevelBinding
import databinding.ActivityEquipmentBinding as SelectEquipmentBinding
import com.valledex.gymworkout.ui.component.exercisedayplan.ExerciseDayPlanActivity
import com.valledex.gymworkout.ui.component.intro.IntroActivity
import app.intro.adapter.IntroViewPageAdapter
import app.intro.adapter.IntroViewPageNoAdsAdapter
import com.valledex.gymworkout.ui.component.launch.LauncherActivity
import com.valledex.gymworkout.ui.component.setup.SetupStepActivity
import com.inmobi.media.Eh
import com.inmobi.media.I2_2
import com.inmobi.media.Na_2
import com.inmobi.media.S5_2
import com.inmobi.media.W_2
import com.inmobi.media.X5_2
import com.inmobi.media.Z_2
import com.inmobi.media.a2_2
import com.inmobi.media.c6_2
import com.inmobi.media.ee
import com.inmobi.media.gi
import com.inmobi.media.hf
import com.inmobi.media.jb
import com.inmobi.media.kb_2
import com.inmobi.media.kk
import com.inmobi.media.la_2
import com.inmobi.media.o4_2
import com.inmobi.media.ve
import com.ironsource.D8
import com.ironsource.Fe
import com.ironsource.Md
import com.ironsource.Y8_2
import com.ironsource.Z3_2
import com.ironsource.se
import com.ironsource.sdk.controller.v_2
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import java.util.concurrent.ConcurrentHashMap
import app.reflect.RenderableType as I_2
import org.json.JSONObject

// Runs one of several callbacks, chosen by [kind], against [target].
class ActionHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Binds the activity as target with kind 14, so invoking the instance advances the intro
     * pager.
     */
    constructor(activity: IntroActivity, viewModel: IntroViewModel) : this(activity, 14)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val l = target as ReadOnlyCollectionBase
                val e = value
                // Comparing by identity keeps a collection that contains itself from recursing
                // into its own toString; a null element renders as "null".
                return if (e === l) "(this Collection)" else e.toString()
            }
            1 -> {
                val exercise = value as WorkoutExercise
                val ctx = target as Context
                return ctx.getString(exercise.exerciseName)
            }
            2 -> {
                val text = value as String
                // The send button is enabled only when the text is non-empty and the others option
                // is selected; it then shows at full opacity, otherwise dimmed to 0.3.
                val listener = target as BillingConnectionListener
                (listener.tvSend as TextView).isEnabled =
                    text.isNotEmpty() && (listener.tvOthers as TextView).isSelected
                val confirmView: View = listener.tvSend as TextView
                confirmView.alpha = if (confirmView.isEnabled) 1f else 0.3f
                return Unit
            }
            3 -> {
                val name = value as String
                (target as java.util.ArrayList<String>).add(name)
                return Unit
            }
            4 -> {
                val records = value as List<Any?>
                val frag = target as ExerciseRecordFragment
                val binding = frag.binding
                // An empty list shows the no-data group and hides the records list without diffing
                // at all.
                if (records.isEmpty()) {
                    AppUtils.showView(binding.groupNoData)
                    AppUtils.hideView(binding.rcvRecords)
                } else {
                    AppUtils.hideView(binding.groupNoData)
                    AppUtils.showView(binding.rcvRecords)
                    val adapter = frag.recordAdapter
                    val oldItem = adapter.items as java.util.ArrayList<Any?>
                    // The diff is computed against the adapter's current items before they are
                    // replaced; clearing first would leave the old list empty and report every row
                    // as an insertion.
                    val callback = ListDiffCallback(oldItem, records)
                    val result = DiffUtil.calculateDiff(callback)
                    oldItem.clear()
                    oldItem.addAll(records)
                    // Updates are dispatched only after the backing list holds the new records, so
                    // the adapter reads the new contents when notified.
                    result.dispatchUpdatesTo(adapter)
                }
                return Unit
            }
            5 -> {
                val which = value as Int
                // Any value other than 0 or 1, including a negative one, selects ALL; for example
                // 2 maps to ALL.
                val equipment = when (which) {
                    0 -> EquipmentEnum.NONE
                    1 -> EquipmentEnum.BASIC
                    else -> EquipmentEnum.ALL
                }
                UserDraftHolder.currentUser.equipment = equipment
                (target as SelectEquipmentBinding).tvNext.isEnabled = true
                return Unit
            }
            6 -> {
                val days = value as List<Nothing>
                val daysAdapter = (target as ExerciseDayPlanActivity).adapter
                // A null adapter makes this case a no-op.
                daysAdapter?.submitList(days)
                return Unit
            }
            7 -> {
                val which = value as Int
                // As with equipment, anything other than 0 or 1 maps to ADVANCED.
                val level = when (which) {
                    0 -> FitnessLevelEnum.BEGINNER
                    1 -> FitnessLevelEnum.INTERMEDIATE
                    else -> FitnessLevelEnum.ADVANCED
                }
                UserDraftHolder.currentUser.fitnessLevel = level
                (target as FitnessLevelBinding).tvNext.isEnabled = true
                return Unit
            }
            8 -> {
                val pos = value as Int
                return (target as ProgressAdapter).getItemAt(pos)
            }
            9 -> {
                // This case, 10 to 13 and 18 onward only cast and forward to static functions,
                // returning whatever those produce.
                val p = value as se
                return Fe.e(target as Fe, p)
            }
            10 -> {
                val raw = value as String
                return Md.a(raw, target as JSONObject)
            }
            11 -> {
                val d = value as Continuation2
                return Y8_2.b(target as LevelPlayImpressionDataListener, d)
            }
            12 -> {
                val id = value as String
                return Z3_2.c(target as ConcurrentHashMap<*, *>, id)
            }
            13 -> {
                val cmd = value as D8
                return v_2.c(target as v_2, cmd)
            }
            14 -> {
                val act = target as IntroActivity
                val currentItem = act.binding.viewPager.currentItem
                val nextPage = currentItem + 1
                // The page count comes from the pager adapter when it has the expected adapter
                // type, otherwise from the matching enum's entry count; runCatching also falls
                // back to that count if reading it throws. Which adapter and enum pair is used
                // depends on whether ads can show and are not hidden.
                val pages =
                    if (act.canShowAds() && !act.isAdHidden) {
                        runCatching {
                            if (act.pagerAdapter is IntroViewPageAdapter) {
                                (act.pagerAdapter as IntroViewPageAdapter).itemCount
                            } else {
                                IntroPage.entries.size
                            }
                        }.getOrDefault(IntroPage.entries.size)
                    } else {
                        runCatching {
                            if (act.pagerAdapter is IntroViewPageNoAdsAdapter) {
                                (act.pagerAdapter as IntroViewPageNoAdsAdapter).itemCount
                            } else {
                                IntroPageNoAds.entries.size
                            }
                        }.getOrDefault(IntroPageNoAds.entries.size)
                    }
                // The pager only moves forward while a next page exists: at currentItem 2 with 3
                // pages, nextPage is 3 and nothing happens.
                if (nextPage < pages) {
                    act.binding.viewPager.setCurrentItem(nextPage)
                }
                return Unit
            }
            15 -> {
                val projection = value as TypeArgument
                val variance = projection.variance
                // A null variance marks a star projection, rendered as "*".
                return if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    // When the type is an I_2 its a(true) output is used, otherwise its toString;
                    // an OUT projection whose type renders as String gives "out String".
                    val rendered = (type as? I_2)?.a(true) ?: type.toString()
                    when (variance) {
                        Variance.INVARIANT -> rendered
                        Variance.IN -> "in $rendered"
                        Variance.OUT -> "out $rendered"
                    }
                }
            }
            16 -> {
                val isPreLoad = value as Boolean
                val act = target as LauncherActivity
                // runOnUiThread runs the LaunchRunnable at once when already on the UI thread and
                // posts it otherwise, so this case can be invoked from any thread.
                act.runOnUiThread(LaunchRunnable(isPreLoad, act))
                return Unit
            }
            17 -> {
                val act = target as SetupStepActivity
                // On the final step leaving needs confirmation; on any earlier step the activity
                // simply finishes.
                if (act.isFinalStep()) {
                    act.showLeaveConfirmation()
                } else {
                    act.finish()
                }
                return Unit
            }
            18 -> {
                val listener = value as o4_2
                return Eh.a(target as Set<*>, listener)
            }
            19 -> {
                val req = value as I2_2
                return Na_2.a(target as Na_2, req)
            }
            20 -> {
                val cfg = value as JSONObject
                return S5_2.a(target as S5_2, cfg)
            }
            21 -> {
                val cfg = value as JSONObject
                return X5_2.a(target as X5_2, cfg)
            }
            22 -> {
                val evt = value as W_2
                return Z_2.a(target as Z_2, evt)
            }
            23 -> {
                val entry = value as c6_2
                return a2_2.a(target as a2_2, entry)
            }
            24 -> {
                val timeout = value as Short
                return ee.a(target as ve, timeout)
            }
            25 -> {
                val completion = value as Boolean
                return gi.a(target as gi, completion)
            }
            26 -> {
                val exception = value as Throwable
                return hf.a(target as hf, exception)
            }
            27 -> {
                val cfg = value as W_2
                return jb.a(target as kb_2, cfg)
            }
            28 -> {
                val cfg = value as I2_2
                return kk.a(target as kk, cfg)
            }
            else -> {
                val it = value as c6_2
                return la_2.a(target as la_2, it)
            }
        }
    }
}
