package setup

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ui.dialog.UserDraftHolder
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.component.home.HomeActivity
import databinding.DialogLeaveSetupBinding

/**
 * The "leave_setup" confirmation of the setup steps: Stay closes the dialog; Leave drops the
 * draft and goes back to home, closing the setup screens above it.
 */
class EventRecord : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogLeaveSetupBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext(), R.style.DialogStyle)
        dialog.setContentView(binding.root)
        binding.tvStay.setOnClickListener { dismiss() }
        binding.tvLeave.setOnClickListener {
            dismiss()
            UserDraftHolder.currentUser = User()
            val activity = requireActivity()
            val intent = Intent(activity, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
            activity.finish()
        }
        return dialog
    }
}
