/*
 * Handles taps on the progress screen that either open the history screen or show the bottom sheet
 * for updating the user's weight. History is launched through the fragment's activity result
 * launcher. The weight sheet is built only when none is showing: it inflates and binds the layout,
 * stores the dialog and binding on the fragment, fills the unit, whole-value and decimal pickers
 * from the view model and the current user, and wires the save, cancel, unit-change and dismiss
 * listeners before showing it.
 */
package app.progress

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.exercise.list.SheetDismissListener
import app.util3.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.DialogUpdateWeightBinding as ComponentContainer
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.history.HistoryActivity
import com.shawnlin.numberpicker.NumberPicker
import app.ui.dialog.PracticeDismissClickListener
import app.dispatch.TaskDispatcher as PickerChangeListener
import helper.ActivityHelper
import kotlin.math.abs
import kotlin.math.round

/**
 * The kind passed at construction chooses the action, so one class serves several buttons of the
 * same fragment.
 */
class DialogClickListener(
    val fragment: ProgressFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0, 1 -> {
                val historyIntent = Intent(this.fragment.requireContext(), HistoryActivity::class.java)
                // Through the fragment's launcher, so the records are loaded again on return.
                ActivityHelper.runAction(this.fragment.requireActivity(), true) { this.fragment.launcher.launch(historyIntent) }
                return
            }

            else -> {
                val f = this.fragment
                // The sheet is only built when no dialog exists or the stored one is not showing;
                // a tap while it is open does nothing.
                if (f.dialog == null || f.dialog?.isShowing != true) {
                    val inflaterSheet = BottomSheetDialog(f.requireContext(), R.style.BottomSheetDialog)
                    // The dialog is stored before anything else, so the showing check above sees
                    // it on later taps.
                    f.dialog = inflaterSheet

                    val sheetRoot = f.layoutInflater.inflate(R.layout.dialog_update_weight, null, false)
                    // Required child views are looked up in order; the first missing one is reported
                    var missingId = 2131296593
                    var container: ComponentContainer? = null
                    if ((X4.E_2.m(2131296593, sheetRoot) as Guideline?) != null) {
                        missingId = 2131297145
                        val npDecimal = X4.E_2.m(2131297145, sheetRoot) as NumberPicker?
                        if (npDecimal != null) {
                            missingId = 2131297146
                            val npUnit = X4.E_2.m(2131297146, sheetRoot) as NumberPicker?
                            if (npUnit != null) {
                                missingId = 2131297150
                                val npWeight = X4.E_2.m(2131297150, sheetRoot) as NumberPicker?
                                if (npWeight != null) {
                                    missingId = 2131297435
                                    val tvCancel = X4.E_2.m(2131297435, sheetRoot) as TextView?
                                    if (tvCancel != null) {
                                        missingId = 2131297594
                                        val tvSave = X4.E_2.m(2131297594, sheetRoot) as TextView?
                                        if (tvSave != null) {
                                            missingId = 2131297632
                                            if ((X4.E_2.m(2131297632, sheetRoot) as TextView?) != null) {
                                                sheetRoot as ConstraintLayout
                                                container = ComponentContainer.bind(sheetRoot)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // If any lookup failed, container stays null and the exception names the
                    // resource of the first missing view.
                    val weightBinding = container
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + sheetRoot.resources.getResourceName(missingId),
                        )
                    // The binding is kept on the fragment together with the dialog, and both point
                    // to the sheet that is currently open.
                    f.weightSheet = weightBinding

                    inflaterSheet.setContentView(sheetRoot)
                    inflaterSheet.setOnDismissListener(SheetDismissListener(f, 1))

                    // The unit picker gets two entries, with index 0 for the kg label and index 1
                    // for the lb label; the choice is set from the weight factor below.
                    AppUtils.setupPicker(
                        f.requireContext(),
                        weightBinding.npUnit as NumberPicker,
                        arrayOf(f.getString(R.string.metric_kg), f.getString(R.string.metric_lb)),
                        0,
                    )
                    f.viewModel

                    val options = ArrayList<String>()
                    for (i in 0 until 10) {
                        // This gives the tenth labels: for i = 3, "0.3" becomes ".3", and i = 0
                        // gives ".0", so ten labels .0 to .9 are produced.
                        options.add((i / 10f).toString().substring(1))
                    }
                    AppUtils.setupPicker(f.requireContext(), weightBinding.npDecimal as NumberPicker, options.toTypedArray(), 0)

                    val npUnit = weightBinding.npUnit as NumberPicker
                    val npWeight = weightBinding.npWeight as NumberPicker
                    // The factor decides both the unit picker position and the scale passed to
                    // weightValues; any factor other than exactly 1 uses the pound scale.
                    if (f.viewModel.weightFactor() == 1f) {
                        npUnit.value = 0
                        AppUtils.setupPicker(f.requireContext(), npWeight, f.viewModel.weightValues(1f), 0)
                    } else {
                        npUnit.value = 1
                        AppUtils.setupPicker(f.requireContext(), npWeight, f.viewModel.weightValues(2.2046225f), 0)
                    }

                    // If there is no current user or no stored weight, 50 is used as the starting
                    // weight.
                    val weightAtOne = f.viewModel.currentUser()?.weight ?: 50f
                    // The weight is expressed in tenths and rounded. With factor 1 and 72.5 kg
                    // this gives 725: the whole part 72 is matched in the weight picker, and 5
                    // goes to the decimal picker.
                    val specIndex = round(f.viewModel.weightFactor() * weightAtOne * 10f).toInt()
                    val end = npWeight.displayedValues.size - 1
                    // Closest whole value in the weight picker; the tenth goes to the decimal picker
                    val match = (0..end).minByOrNull { indx ->
                        val c = npWeight.displayedValues[indx].toFloat()
                        val snap = (specIndex / 10).toFloat()
                        abs(c - snap)
                    }
                    // The match is an index into displayedValues, so it is shifted by minValue to
                    // get a picker value.
                    npWeight.value = npWeight.minValue + (match ?: 0)
                    (weightBinding.npDecimal as NumberPicker).value = specIndex % 10

                    // Changing the unit re-triggers setup through this listener, which receives
                    // both the sheet binding and the fragment.
                    npUnit.setOnValueChangedListener(PickerChangeListener(27, weightBinding, f))

                    (weightBinding.tvSave as TextView).setOnClickListener(
                        WeightSaveClickListener(
                            weightBinding,
                            f,
                            inflaterSheet,
                            f.viewLifecycleOwner,
                            1,
                        ),
                    )
                    (weightBinding.tvCancel as TextView).setOnClickListener(
                        PracticeDismissClickListener(inflaterSheet, 7),
                    )

                    // The dialog window's decor background is made transparent before showing, so
                    // only the inflated layout's own background is drawn.
                    inflaterSheet.window?.decorView?.setBackgroundResource(android.R.color.transparent)
                    inflaterSheet.show()
                }
                return
            }
        }
    }
}
