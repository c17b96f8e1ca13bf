/*
 * Feeds a RecyclerView in one of two modes set by the constructor: a list of training records
 * whose rows report clicks, or the sets of one exercise shown as rep-only or rep-and-weight rows.
 * The kind field and the untyped fields payload and extra carry each mode's data, and every method
 * branches on kind before casting them. In record mode, updateData replaces the list and
 * dispatches a computed diff. In set mode, rows are read straight from the exercise's sets, and
 * one row type is chosen from the exercise's equipment. Each set row copies one selected state to
 * all of its views.
 */
package app.progress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.WorkoutExercise
import app.ui.dialog.ClickHandler
import app.ui.dialog.ListDiffCallback
import format.TimeFormatter as DateFormatter
import app.view.ViewFinder
import app.layout.ViewInflater
import rows.RepWeightSetBinding
import app.workout.callback.ExerciseSetListener as SetSelectListener
import app.workout.exercise.RepSetViewHolder
import app.workout.exercise.RepWeightSetViewHolder
import app.util2.AppUtils
import widgets.ComponentContainer
import app.workout.util.AppUtils as ExerciseUtils
import java.util.Locale

/**
 * Kind 0 lists history records and reports clicks on them;
 * kind 1 lists the sets of a single exercise.
 */
class TrainingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by the constructor that is used: 0 for records and 1 for sets.
     */
    val kind: Int
    val payload: Any?
    val extra: Any?

    /** The record click callback (kind 0) or the exercise whose sets are listed (kind 1). */
    val data: Any?
        get() = payload

    /** The record list (kind 0) or the set selection listener (kind 1). */
    val items: Any?
        get() = extra

    /**
     * Record mode starts with an empty list that only updateData fills, so the adapter reports
     * zero items until the first update.
     */
    constructor(onRecordClick: (RecordTraining) -> Unit) : super() {
        kind = 0
        payload = onRecordClick
        extra = ArrayList<RecordTraining>()
    }

    /**
     * Set mode keeps the exercise itself, so the item count and row contents follow its sets at
     * bind time; with a null listener, binding never calls showView on the radio icon.
     */
    constructor(exercise: WorkoutExercise, listener: SetSelectListener?) : super() {
        kind = 1
        payload = exercise
        extra = listener
    }

    /**
     * In set mode the type depends only on the exercise, so every row gets the same type: 1 (rep
     * and weight) when a detail is found, the equipment is not NONE and neither equipment list
     * contains 2131820718, and 0 (rep only) otherwise. Record mode uses the default type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            1 -> {
                val exercise = payload as WorkoutExercise
                val exerciseDetail = ExerciseUtils.findExerciseDetail(exercise)
                if (exerciseDetail != null && exercise.typeEquipment != EquipmentEnum.NONE &&
                    !exerciseDetail.basicEquipment.contains(2131820718)
                    && !exerciseDetail.allEquipment.contains(2131820718)
                ) {
                    1
                } else 0
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return when (kind) {
            0 -> (extra as ArrayList<*>).size
            else -> (payload as WorkoutExercise).sets.size
        }
    }

    /**
     * Valid only in record mode, because in set mode extra holds the listener and the cast fails.
     * The diff is computed before the shared list is cleared and refilled, so the comparison still
     * sees the old rows; updates are dispatched after the new data is in place, so any rebinding
     * reads the new contents.
     */
    fun updateData(newData: List<RecordTraining>) {
        val records = extra as ArrayList<RecordTraining>
        val diffCallback = ListDiffCallback(records, newData)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        records.clear()
        records.addAll(newData)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (kind) {
            0 -> {
                val view = ViewInflater.inflate(parent, 2131493068, parent, false)
                // Each required child is looked up in turn, and missingId moves to the next ID
                // before each lookup, so when one is absent the exception names the first missing
                // view.
                var missingId = 2131296593
                if ((ViewFinder.findChildViewById(2131296593, view) as Guideline?) != null) {
                    missingId = 2131296775
                    if ((ViewFinder.findChildViewById(2131296775, view) as ImageView?) != null) {
                        missingId = 2131297434
                        val dateText = ViewFinder.findChildViewById(2131297434, view) as TextView?
                        if (dateText != null) {
                            missingId = 2131297554
                            val titleText = ViewFinder.findChildViewById(2131297554, view) as TextView?
                            if (titleText != null) {
                                missingId = 2131297629
                                val timeText = ViewFinder.findChildViewById(2131297629, view) as TextView?
                                if (timeText != null) {
                                    val layout = view as ConstraintLayout
                                    val binding = ItemHistoryRecordBinding.bind(layout)
                                    return EventRecord(this, binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                // viewType 0 is the rep-only row, checked child by child in the same way as the
                // record row; any other type inflates the rep-and-weight row and binds it without
                // the per-view checks made here.
                if (viewType == 0) {
                    val view = ViewInflater.inflate(parent, 2131493076, parent, false)
                    var missingId = 2131296532
                    val repInput = ViewFinder.findChildViewById(2131296532, view) as EditText?
                    if (repInput != null) {
                        missingId = 2131296695
                        val icRadio = ViewFinder.findChildViewById(2131296695, view) as ImageView?
                        if (icRadio != null) {
                            missingId = 2131297563
                            val indexText = ViewFinder.findChildViewById(2131297563, view) as TextView?
                            if (indexText != null) {
                                missingId = 2131297587
                                val repLabel = ViewFinder.findChildViewById(2131297587, view) as TextView?
                                if (repLabel != null) {
                                    missingId = 2131297727
                                    val selectionBackground = ViewFinder.findChildViewById<View>(2131297727, view)
                                    if (selectionBackground != null) {
                                        val layout = view as ConstraintLayout
                                        val contentBinding = ComponentContainer.bind(layout)
                                        return RepSetViewHolder(this, contentBinding)
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
                val contentBinding = RepWeightSetBinding.bind(
                    LayoutInflater.from(parent.context).inflate(2131493077, parent, false)
                )
                return RepWeightSetViewHolder(this, contentBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                // A holder of any other type is left unbound.
                if (holder is EventRecord) {
                    val record = (extra as ArrayList<RecordTraining>)[position]
                    val binding = holder.binding
                    binding.tvRecordTitle.text = record.trainingExercise.title
                    val totalTime = record.totalTime
                    // A negative total is clamped to 0, and milliseconds are cut to whole seconds;
                    // an hour or more switches to HH:MM:SS. For example, 3725000 ms gives 3725 s
                    // and "01:02:05", while 125000 ms gives "02:05".
                    val seconds = (if (totalTime < 0L) 0L else totalTime) / 1000L
                    val format = if (seconds >= 3600L) {
                        String.format(Locale.getDefault(),
                            "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                    } else String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
                    binding.tvRecordTime.text = format
                    // The date uses the pattern "HH:mm MMM dd", and the click listener set next
                    // captures this bound record together with the holder's adapter.
                    binding.tvRecordDate.text = DateFormatter.formatDate(record.dayTime, "HH:mm MMM dd")
                    (binding.root as ConstraintLayout).setOnClickListener(ClickHandler(15, holder.adapter, record))
                }
            }
            else -> {
                val exercise = payload as WorkoutExercise
                if (holder is RepSetViewHolder) {
                    // sets[position] exists for every position while getItemCount reports
                    // sets.size.
                    val set = exercise.sets[position]
                    // imeOptions 6 is EditorInfo.IME_ACTION_DONE, and it is set again on every
                    // bind.
                    val binding = holder.binding
                    (binding.repInput as EditText).imeOptions = 6
                    val indexText = binding.indexText as TextView
                    // The shown index is 1-based from absoluteAdapterPosition, so the first row
                    // shows "1".
                    indexText.text = (holder.absoluteAdapterPosition + 1).toString()
                    val selectionBackground = binding.selectionBackground as View
                    // The set's isSelected goes to the background first, and every other view
                    // copies it from there, so all parts of the row share one selected state.
                    selectionBackground.isSelected = set.isSelected
                    // The radio icon is only shown when a selection listener is set
                    if ((holder.adapter.extra as SetSelectListener?) != null) {
                        val icRadio = binding.icRadio as ImageView
                        AppUtils.showView(icRadio)
                        icRadio.isSelected = selectionBackground.isSelected
                    }
                    val repInput = binding.repInput as EditText
                    repInput.setText(set.rep.toString())
                    repInput.isSelected = selectionBackground.isSelected
                    (binding.repLabel as TextView).isSelected = selectionBackground.isSelected
                    indexText.isSelected = selectionBackground.isSelected
                } else if (holder is RepWeightSetViewHolder) {
                    val set = exercise.sets[position]
                    // Binds like the rep-only row, except that the weight input also gets IME
                    // action 6, the weight label follows the selected state, and the weight text
                    // is filled from set.weight.
                    val binding = holder.binding
                    (binding.repInput as EditText).imeOptions = 6
                    val weightInput: TextView = binding.weightInput as EditText
                    weightInput.imeOptions = 6
                    val indexText = binding.indexText as TextView
                    indexText.text = (holder.absoluteAdapterPosition + 1).toString()
                    val selectionBackground = binding.selectionBackground as View
                    selectionBackground.isSelected = set.isSelected
                    if ((holder.adapter.extra as SetSelectListener?) != null) {
                        val icRadio = binding.icRadio as ImageView
                        AppUtils.showView(icRadio)
                        icRadio.isSelected = selectionBackground.isSelected
                    }
                    val repInput = binding.repInput as EditText
                    repInput.setText(set.rep.toString())
                    // The weight is shown with its toString form, with no unit or rounding applied
                    // here.
                    weightInput.text = set.weight.toString()
                    repInput.isSelected = selectionBackground.isSelected
                    (binding.repLabel as TextView).isSelected = selectionBackground.isSelected
                    (binding.weightLabel as TextView).isSelected = selectionBackground.isSelected
                    indexText.isSelected = selectionBackground.isSelected
                }
            }
        }
    }
}
