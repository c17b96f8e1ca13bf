/*
 * Runs one of three deferred tasks for the body detail screen, chosen by type each time the
 * supplier is invoked as a function. Mode 0 checks the activity's draft and, only when it is
 * complete, stores it in UserDraftHolder and starts FitnessLevelActivity. Mode 1 inflates the
 * screen layout and looks up each required child by id in a fixed order. It then binds the whole
 * view, or throws on the first child that is absent. Any other type returns the activity binding's
 * three field rows, and since the supplier keeps only the activity and the type, every call reads
 * the activity's current state.
 */
package app.bodydetail

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import databinding.BodyDetailBinding
import databinding.FieldRowBinding
import layouts.RulerLayoutBinding as IncludedLayoutBinding
import app.ui.dialog.UserDraftHolder
import app.view.ViewFinder as ViewLookup
import com.valledex.gymworkout.ui.component.bodydetail.BodyDetailActivity
import com.valledex.gymworkout.ui.component.fitnesslevel.FitnessLevelActivity

/**
 * Deferred work for [BodyDetailActivity]; [type] 0 saves a complete draft and continues,
 * 1 inflates the screen binding, otherwise lists the field rows.
 */
class BodyDetailSupplier(
    val activity: BodyDetailActivity,
    val type: Int
) : () -> Any {

    /**
     * Returns Any so one class covers tasks with unrelated results: Unit for 0, a
     * BodyDetailBinding for 1 and a list of three rows otherwise; each caller casts to what its
     * type yields.
     */
    override fun invoke(): Any {
        val activity = this.activity
        return when (type) {
            0 -> {
                val draft = activity.draft
                // An incomplete draft does nothing at all: nothing is stored, no screen is started
                // and Unit is still returned.
                if (draft.isComplete) {
                    // The draft is handed to UserDraftHolder before the start request, so it is
                    // already stored when FitnessLevelActivity is asked to launch.
                    UserDraftHolder.applyDraft(activity.draft)
                    activity.startActivity(Intent(activity, FitnessLevelActivity::class.java))
                }
                Unit
            }
            1 -> {
                // Inflated with no parent and attachToRoot false, so the view is returned detached
                // and the caller decides where it goes.
                val view = activity.layoutInflater.inflate(2131492892, null, false)
                // Id of the first required child that is missing, reported when binding fails.
                var missingId = 2131296386
                // Before every lookup missingId is set to the id about to be checked, so a null at
                // any step leaves that id for the error; for example, if the toolbar lookup
                // returns null, missingId is 2131297356 and its resource name goes into the
                // message.
                val layout = ViewLookup.findChildById(2131296386, view) as LinearLayout?
                if (layout != null) {
                    missingId = 2131296387
                    if ((ViewLookup.findChildById(2131296387, view) as FrameLayout?) != null) {
                        missingId = 2131296410
                        val row1View = ViewLookup.findChildById<View>(2131296410, view)
                        if (row1View != null) {
                            // The three field rows are bound one after another; a missing row
                            // stops the chain before the included layout is looked at.
                            val row1 = FieldRowBinding.bind(row1View)
                            missingId = 2131296412
                            val row2View = ViewLookup.findChildById<View>(2131296412, view)
                            if (row2View != null) {
                                val row2 = FieldRowBinding.bind(row2View)
                                missingId = 2131296413
                                val row3View = ViewLookup.findChildById<View>(2131296413, view)
                                if (row3View != null) {
                                    val row3 = FieldRowBinding.bind(row3View)
                                    missingId = 2131297106
                                    val includedView = ViewLookup.findChildById<View>(2131297106, view)
                                    if (includedView != null) {
                                        IncludedLayoutBinding.bind(includedView)
                                        missingId = 2131297226
                                        // The nullable casts still throw ClassCastException when a
                                        // view with this id exists but has another type, so only
                                        // an absent view reaches the missing-id error.
                                        if ((ViewLookup.findChildById(2131297226, view) as SeekBar?) != null) {
                                            missingId = 2131297305
                                            if ((ViewLookup.findChildById(2131297305, view) as NestedScrollView?) != null) {
                                                missingId = 2131297356
                                                val toolbar = ViewLookup.findChildById(2131297356, view) as Toolbar?
                                                if (toolbar != null) {
                                                    missingId = 2131297422
                                                    val firstText = ViewLookup.findChildById(2131297422, view) as TextView?
                                                    if (firstText != null) {
                                                        missingId = 2131297423
                                                        val secondText = ViewLookup.findChildById(2131297423, view) as TextView?
                                                        if (secondText != null) {
                                                            missingId = 2131297443
                                                            val thirdText = ViewLookup.findChildById(2131297443, view) as TextView?
                                                            if (thirdText != null) {
                                                                missingId = 2131297549
                                                                if ((ViewLookup.findChildById(2131297549, view) as TextView?) != null) {
                                                                    missingId = 2131297555
                                                                    val fourthText = ViewLookup.findChildById(2131297555,
                                                                        view) as TextView?
                                                                    if (fourthText != null) {
                                                                        missingId = 2131297603
                                                                        val plainTextView = ViewLookup.findChildById<View>(2131297603, view)
                                                                        if (plainTextView != null) {
                                                                            // This plain cast fails with ClassCastException, not
                                                                            // the missing-view error, when the found view is not
                                                                            // a TextView.
                                                                            plainTextView as TextView
                                                                            missingId = 2131297646
                                                                            if ((ViewLookup.findChildById(2131297646, view) as TextView?) != null) {
                                                                                missingId = 2131297682
                                                                                val fifthText = ViewLookup.findChildById(2131297682,
                                                                                    view) as TextView?
                                                                                if (fifthText != null) {
                                                                                    missingId = 2131297691
                                                                                    val sixthText = ViewLookup.findChildById(2131297691,
                                                                                        view) as TextView?
                                                                                    if (sixthText != null) {
                                                                                        // Reached only when every lookup above returned a
                                                                                        // view; the binding wraps the same inflated root.
                                                                                        return BodyDetailBinding.bind(view)
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName throws Resources.NotFoundException if the id has no resource
                // name, which would replace the intended message.
                val resourceName = view.resources.getResourceName(missingId)
                // The message names the resource entry rather than the raw number, so the missing
                // child can be found in the layout.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Rows come back in the order weight, height, target; a new list is built from the
                // current binding on each call.
                listOf(activity.binding.rowWeight, activity.binding.rowHeight, activity.binding.rowTarget)
            }
        }
    }
}
