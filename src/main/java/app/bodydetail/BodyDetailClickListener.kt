package app.bodydetail

import android.util.Log
import android.view.View
import androidx.fragment.app.S_2
import androidx.lifecycle.o_2
import androidx.lifecycle.x_2
import com.valledex.gymworkout.data.model.BodyDetailsDraft
import com.facebook.appevents.m_2

/**
 * [type] 0 dismisses the dialog; otherwise a valid value is delivered to the parent
 * fragment manager as the "body_value_saved" result and the dialog is dismissed.
 */
class BodyDetailClickListener(
    val dialog: BodyValueDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                this.dialog.g(true, false, false)
                return
            }
            else -> {
                val companion = BodyDetailsDraft.Companion
                val dialog = this.dialog
                // An invalid value leaves the dialog open and sends nothing.
                if (companion.isValid(dialog.selectedField(), dialog.value)) {
                    val parentFragmentManager = dialog.parentFragmentManager
                    // When K() returns true, no result is sent and the dialog stays open.
                    if (!parentFragmentManager.K()) {
                        // The field is sent as its enum ordinal, so the receiver maps it back
                        // through the enum order.
                        val bundle = m_2.a(
                            Pair("field", dialog.selectedField().ordinal),
                            Pair("value", dialog.value),
                            Pair("unit", dialog.unit)
                        )
                        // The dialog is dismissed before the result is delivered or stored.
                        dialog.g(false, false, true)
                        // Deliver now if a started listener is registered, otherwise keep the result pending.
                        val listener = parentFragmentManager.l.get("body_value_saved") as S_2?
                        if (listener != null) {
                            val started = o_2.STARTED
                            // Delivery is immediate only if the listener's lifecycle is at least
                            // STARTED. Otherwise the bundle is kept under the same key.
                            if ((listener.a as x_2).d.a(started)) {
                                listener.a(bundle, "body_value_saved")
                            } else {
                                parentFragmentManager.k.put("body_value_saved", bundle)
                            }
                        } else {
                            parentFragmentManager.k.put("body_value_saved", bundle)
                        }
                        // Level 2 is Log.VERBOSE.
                        if (Log.isLoggable("FragmentManager", 2)) {
                            Log.v("FragmentManager",
                                "Setting fragment result with key body_value_saved and result " + bundle)
                        }
                    }
                }
                return
            }
        }
    }
}
