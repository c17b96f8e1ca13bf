/*
 * Fills an exercise-picker bottom sheet when invoked with it: inflates the layout, binds the
 * recycler to the given adapter, and wires search, filter, select-all and close listeners that
 * share filter state through object refs. The select-all label tracks the LiveData list. After the
 * content is set, the window callback may be wrapped, the behavior is held expanded, and a dismiss
 * handler gets the refs and observer; filter UI setup runs last.
 */
package app.ui.dialog

import app.ui.dialog.PracticeDismissClickListener as DismissClickListener
import app.ui.dialog.ActionInvoker as WindowCallbackRestorer
import app.ui.dialog.ClickHandler as ConfirmClickListener
import app.ui.dialog.ClickHandler2 as FilterPopupClickListener
import app.ui.dialog.ClearTextClickListener as BindingActionClickListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.MultiplexTextWatcher
import app.exercise.adapter.ExerciseAdapter
import app.intro.CallbackTask
import app.sheet.SheetDialog as BottomSheetHost
import com.valledex.gymworkout.databinding.DialogSheetSelectExerciseBinding
import kotlin.jvm.internal.Ref

/** Fills the exercise picker bottom sheet and wires its filters, search and selection. */
class PickerSheetSetup(
    private val activity: FragmentActivity,
    private val items: ArrayList<*>,
    private val liveData: LiveData<out List<*>>,
    private val onSelect: (Any?, Any?) -> Unit,
    private val adapter: ExerciseAdapter,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
) : (BottomSheetHost) -> Unit {
    override fun invoke(p1: BottomSheetHost) {
        val sheet = p1
        val binding = DialogSheetSelectExerciseBinding.inflate(activity.layoutInflater)
        // Shared state handed to the filter and search callbacks.
        val filtersRef = Ref.ObjectRef<ExerciseFilters>()
        // Each invocation starts from a new default ExerciseFilters, and listeners read and
        // replace it through this ref.
        filtersRef.element = ExerciseFilters()
        // The filter popup listener and the dismiss handler get this same ref, so a dialog put in
        // it by one is visible to the other.
        val popupRef = Ref.ObjectRef<android.app.Dialog?>()
        val filterBinderRef = Ref.ObjectRef<ExerciseFilterBinder>()
        val root = binding.root
        val itemCount = items.size
        val filterListener =
            SearchQueryListener(filtersRef, binding, onSelect, filterBinderRef, activity, items, 0)
        // This is assigned only after the listener is built, because the binder takes the listener
        // while the listener takes this ref.
        filterBinderRef.element = ExerciseFilterBinder(root, itemCount, filterListener)
        binding.layoutFilterSummary.scrollFilterSummary.isNestedScrollingEnabled = false
        binding.verticalRecyclerview.adapter = adapter
        binding.verticalRecyclerview.itemAnimator = null
        binding.verticalRecyclerview.layoutManager = LinearLayoutManager(activity)
        binding.verticalRecyclerview.setHasFixedSize(true)

        val listObserver = ExerciseCountObserver(binding, activity)
        // The activity is the lifecycle owner, and the same observer and LiveData are passed to
        // the dismiss handler below.
        liveData.observe(activity, listObserver)
        binding.tvSelectAllExercise.text =
            activity.getString(
                com.valledex.gymworkout.R.string.select_all_pd,
                liveData.value?.size ?: 0,
            )
        // A null or empty list shows a count of 0 and leaves select-all disabled at 35% opacity.
        // With 12 items, the label is formatted with 12 and stays fully opaque.
        binding.tvSelectAllExercise.isEnabled = !liveData.value.isNullOrEmpty()
        binding.tvSelectAllExercise.alpha = if (binding.tvSelectAllExercise.isEnabled) 1f else .35f
        binding.tvSelectAllExercise.setOnClickListener(ConfirmClickListener(0, onConfirm, sheet))

        // The close icon and fitTop both get a dismiss listener on this sheet, differing only in
        // the selector value.
        binding.ivClose.setOnClickListener(DismissClickListener(sheet, 2))
        binding.fitTop.setOnClickListener(DismissClickListener(sheet, 3))

        binding.layoutFilter.flFilter.setOnClickListener(BindingActionClickListener(binding, 0))
        binding.layoutFilter.ivFilter.setOnClickListener(
            FilterPopupClickListener(popupRef, activity, binding, items, filtersRef, onSelect, filterBinderRef),
        )
        binding.ivClearText.setOnClickListener(BindingActionClickListener(binding, 1))

        val searchListener = SearchQueryListener(binding, onSelect, filtersRef, filterBinderRef, activity, items)
        binding.edtSearch.addTextChangedListener(MultiplexTextWatcher(searchListener, 0))

        sheet.setContentView(root)

        // This throws IllegalStateException if the sheet has no window.
        val sheetWindow = requireNotNull(sheet.window)
        val originalCallback = sheetWindow.callback
        val dismissClearCallback: Function0<*>
        // With no existing callback there is nothing to wrap or restore, so a plain CallbackTask
        // is used. Otherwise the original is wrapped with one tied to the search field, and a
        // restorer keeps both.
        if (originalCallback == null) {
            dismissClearCallback = CallbackTask(4)
        } else {
            val focusClearingCallback = FocusClearingWindowCallback(originalCallback, binding.edtSearch)
            sheetWindow.callback = focusClearingCallback
            dismissClearCallback = WindowCallbackRestorer(sheetWindow, focusClearingCallback, originalCallback, 0)
        }

        // The behavior is created lazily, so it is ensured before the settings below.
        if (sheet.behavior == null) {
            sheet.ensureBehavior()
        }
        val behavior = sheet.behavior
        behavior.isDraggable = false
        // 3 is STATE_EXPANDED, and skipCollapsed makes hiding skip the collapsed state.
        behavior.state = 3
        behavior.skipCollapsed = true

        sheet.setOnDismissListener(
            DismissHandler(dismissClearCallback, popupRef, liveData, listObserver, onDismiss),
        )
        binding.configureFilterUi(onSelect, filtersRef, filterBinderRef, activity, items)
    }
}
