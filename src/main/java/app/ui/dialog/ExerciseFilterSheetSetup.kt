/*
 * Builds and wires the exercise filter bottom sheet. Mode 0 inflates the sheet into a dialog,
 * checks each required view, builds the binding, and creates muscle chips, an equipment list, and
 * clear, close and apply buttons. All of these share one Ref holding the current ExerciseFilters;
 * changes replace the held value and call refreshFilterSheet, and the apply button passes the Ref
 * to the caller's callback. Mode 1 serves as the equipment adapter's callback: it swaps the
 * equipment part of the filters and refreshes the same sheet.
 */
package app.ui.dialog

import android.graphics.Color
import android.util.TypedValue
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.workout.adapter.WorkoutAdapter
import app.databinding.ExerciseFilterSheetBinding
import app.exercise.adapter.ActionClickListener
import app.header.SheetHeaderBinding
import font.FontLoader as FontResources
import com.valledex.gymworkout.data.model.WorkoutExercise
import app.sheet.SheetDialog as BottomSheetHost
import app.view.ViewFinder
import com.valledex.gymworkout.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlin.jvm.internal.Ref

/**
 * Mode 0 builds the exercise filter sheet inside the given dialog; mode 1 applies an
 * equipment selection to the current filters and refreshes the sheet.
 */
class ExerciseFilterSheetSetup private constructor(
    private val mode: Int,
    private val activity: FragmentActivity,
    private val state: Any,
    private val exercises: ArrayList<WorkoutExercise>,
    private val sheetTag: String,
    private val extra: Any,
) : (Any?) -> Unit {

    /**
     * Mode 0 entry: state holds the starting filters, and extra holds the callback used by the
     * apply button.
     */
    constructor(
        activity: FragmentActivity,
        state: ExerciseFilters,
        exercises: ArrayList<WorkoutExercise>,
        sheetTag: String,
        callback: (Any?) -> Unit,
    ) : this(0, activity, state, exercises, sheetTag, callback)

    /**
     * Mode 1 entry: state holds the shared Ref, and extra holds the sheet binding to refresh.
     */
    constructor(
        selection: Ref.ObjectRef<ExerciseFilters>,
        activity: FragmentActivity,
        exercises: ArrayList<WorkoutExercise>,
        sheetTag: String,
        binding: ExerciseFilterSheetBinding,
    ) : this(1, activity, selection, exercises, sheetTag, binding)

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val dialog = arg as BottomSheetHost
                val view = activity.layoutInflater.inflate(R.layout.sheet_exercise_filter, null, false)

                // Because it returns Nothing, each lookup below can end in ?: missing(id), which
                // fails at once with the resource name when the layout lacks a view.
                fun missing(id: Int): Nothing {
                    val resourceName = view.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }

                val headerView = ViewFinder.findChildViewById<android.view.View>(R.id.header, view) ?: missing(R.id.header)
                val header = SheetHeaderBinding.bind(headerView)
                // This view is only checked for presence; the binding below does not take it.
                ViewFinder.findChildViewById(R.id.layout_content, view) as LinearLayout?
                    ?: missing(R.id.layout_content)
                val chipGroupView = ViewFinder.findChildViewById(R.id.chip_group, view) as ChipGroup?
                    ?: missing(R.id.chip_group)
                val closeView = ViewFinder.findChildViewById(R.id.iv_close, view) as ImageView?
                    ?: missing(R.id.iv_close)
                val recyclerView = ViewFinder.findChildViewById(R.id.rv_equipment, view) as RecyclerView?
                    ?: missing(R.id.rv_equipment)
                ViewFinder.findChildViewById(R.id.scroll_content, view) as NestedScrollView?
                    ?: missing(R.id.scroll_content)
                val equipmentLabel = ViewFinder.findChildViewById(R.id.tv_equipment_label, view) as TextView?
                    ?: missing(R.id.tv_equipment_label)
                val muscleLabel = ViewFinder.findChildViewById(R.id.tv_muscle_label, view) as TextView?
                    ?: missing(R.id.tv_muscle_label)
                val clearView = ViewFinder.findChildViewById(R.id.tv_clear, view) as TextView?
                    ?: missing(R.id.tv_clear)
                val applyView = ViewFinder.findChildViewById(R.id.tv_apply, view) as TextView?
                    ?: missing(R.id.tv_apply)
                ViewFinder.findChildViewById(R.id.tv_subtitle, view) as TextView?
                    ?: missing(R.id.tv_subtitle)
                val titleView = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                    ?: missing(R.id.tv_title)

                // The root cast requires the layout's top view to be a LinearLayout.
                val binding = ExerciseFilterSheetBinding(
                    view as LinearLayout, header, chipGroupView, closeView, recyclerView,
                    equipmentLabel, muscleLabel, clearView, applyView, titleView
                )
                // The Ref is the single mutable holder that every listener reads and replaces, so
                // a change made through one listener is seen by the others.
                val selection = Ref.ObjectRef<ExerciseFilters>().apply { element = state as ExerciseFilters }
                // Holds chips by muscle id in insertion order and is handed to the clear listener.
                val muscleChips = LinkedHashMap<Int, CompoundButton>()

                binding.chipGroup.apply {
                    binding.tvTitle.text =
                        activity.getString(R.string.all_exercises_count, exercises.size)
                    ExerciseCatalog.buildMuscles().forEach { item ->
                        val muscleId = item.muscle
                        val chip = Chip(activity, null).apply {
                            text = activity.getString(muscleId)
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_12))
                            typeface = FontResources.getFont(context, R.font.roboto_medium)
                            isCheckable = true
                            isCheckedIconVisible = false
                            // The checked state is set before the listener is attached, so
                            // building the chips does not trigger refreshes.
                            isChecked = selection.element.muscles.contains(muscleId)
                            chipStartPadding = resources.getDimension(R.dimen.dp_10)
                            chipEndPadding = resources.getDimension(R.dimen.dp_10)
                            textStartPadding = 0f
                            textEndPadding = 0f
                            // Checked chips use the error color for fill and stroke with white
                            // text. Unchecked chips are white with a light gray stroke and black
                            // text.
                            chipBackgroundColor = CheckableColors.createCheckedColorStateList(
                                CheckableColors.errorColor,
                                Color.WHITE
                            )

                            chipStrokeColor = CheckableColors.createCheckedColorStateList(
                                CheckableColors.errorColor,
                                Color.LTGRAY
                            )
                            chipStrokeWidth = resources.getDimension(R.dimen.dp_0_5)
                            setTextColor(
                                CheckableColors.createCheckedColorStateList(
                                    Color.WHITE,
                                    Color.BLACK
                                )
                            )
                            setOnCheckedChangeListener(
                                MuscleFilterListener(
                                    selection, muscleId,
                                    activity, exercises, sheetTag, binding
                                )
                            )
                        }
                        muscleChips[muscleId] = chip
                        addView(chip)
                    }
                }

                // The adapter's callback is a mode-1 instance of this class, tied to the same Ref
                // and binding.
                val adapter = WorkoutAdapter(
                    ExerciseCatalog.buildEquipment(),
                    selection.element.equipment,
                    ExerciseFilterSheetSetup(
                        selection, activity, exercises, sheetTag, binding
                    ),
                )

                binding.recycler.apply {
                    layoutManager = FilterLayoutManager()
                    this.adapter = adapter
                    // With no item animator, refreshes swap rows without change animations.
                    itemAnimator = null
                    isNestedScrollingEnabled = false
                }
                binding.clearButton.setOnClickListener(
                    FilterChipsClickListener(
                        selection,
                        muscleChips,
                        adapter, activity,
                        exercises, sheetTag, binding
                    )
                )
                binding.closeButton.setOnClickListener(
                    PracticeDismissClickListener(dialog, 6)
                )

                @Suppress("UNCHECKED_CAST")
                val callback = extra as (Any?) -> Unit
                binding.applyButton.setOnClickListener(
                    ActionClickListener(callback, selection, dialog, 6)
                )
                // Called once before the content is set, so the sheet first appears already
                // reflecting the starting filters.
                refreshFilterSheet(activity, exercises, selection, sheetTag, binding)
                dialog.setContentView(binding.root)

                // Height is 88 percent of the screen height, so a 2000-pixel display gives 1760.
                // The view was inflated without a parent, so this relies on setContentView having
                // given the root its layout params.
                binding.root.layoutParams.height =
                    (activity.resources.displayMetrics.heightPixels * 0.88f).toInt()
                // ensureBehavior must leave behavior set, because the next line asserts it is
                // non-null.
                if (dialog.behavior == null) {
                    dialog.ensureBehavior()
                }
                val sheetBehavior = dialog.behavior!!
                sheetBehavior.isDraggable = true
                sheetBehavior.isHideable = true
                // With hiding allowed and the collapsed state skipped, a downward drag goes from
                // expanded straight to hidden.
                sheetBehavior.skipCollapsed = true
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                dialog.setOnShowListener(DialogShowListener(activity, binding))
                binding.header.root.addOnAttachStateChangeListener(AttachCleanupListener(0))
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val equipmentSelection = arg as Set<Int>
                @Suppress("UNCHECKED_CAST")
                val selection = state as Ref.ObjectRef<ExerciseFilters>
                val current = selection.element
                selection.element = ExerciseFilters(current.muscles, equipmentSelection)
                refreshFilterSheet(
                    activity, exercises, selection, sheetTag,
                    extra as ExerciseFilterSheetBinding
                )
            }
        }
    }
}
