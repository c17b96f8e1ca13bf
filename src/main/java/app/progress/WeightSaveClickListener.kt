package app.progress

import android.app.Dialog
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.home.saveWeightCoroutine
import com.valledex.gymworkout.R
import databinding.DialogUpdateWeightBinding
import kotlinx.coroutines.launch

/**
 * Save of the update-weight sheet (kind 1): reads the weight and unit from the pickers, stores them
 * for the user (which logs the weight) and closes the sheet; a failure keeps it open.
 */
class WeightSaveClickListener(
    private val binding: DialogUpdateWeightBinding,
    private val fragment: ProgressFragment,
    private val sheet: Dialog,
    private val lifecycleOwner: LifecycleOwner,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val npWeight = binding.npWeight
        val whole = npWeight.displayedValues[npWeight.value - npWeight.minValue].toFloat()
        val weight = whole + binding.npDecimal.value / 10f
        // 0 kg, 1 lb: the same values as the unit picker's positions.
        val unit = binding.npUnit.value
        lifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.saveWeightCoroutine(
                unit,
                weight,
                onSuccess = { sheet.dismiss() },
                onError = {
                    Toast.makeText(fragment.requireContext(), R.string.update_weight_failed, Toast.LENGTH_SHORT).show()
                },
            )
        }
    }
}
