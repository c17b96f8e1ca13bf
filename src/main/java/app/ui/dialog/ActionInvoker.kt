/*
 * Bundles three captured values and an integer kind into a no-argument function. invoke casts the
 * values to the types that kind expects and runs the matching step, and a value of the wrong type
 * fails with a ClassCastException. Kinds 0 and 2 do their own work and return Unit, while the
 * others pass the values to static calls and return whatever those calls return.
 */
package app.ui.dialog

import android.app.Activity
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.binding.form.FormBinding
import app.ui.form.FormFragment
import com.inmobi.media.Hg
import com.inmobi.media.Kl
import com.inmobi.media.M0_2
import com.inmobi.media.e_2
import com.ironsource.m6_2
import org.xmlpull.v1.XmlPullParser

// Runs one of several deferred actions, chosen by kind, on the captured values.
class ActionInvoker(
    val receiver: Any?,
    val subject: Any?,
    val argument: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Restore the previous window callback if ours is still installed
                val window = receiver as Window
                // The identity check leaves the window alone when some other callback has replaced
                // this wrapper since, so that newer callback is not dropped.
                if (window.callback === subject as FocusClearingWindowCallback) {
                    window.callback = argument as Window.Callback
                }
                Unit
            }
            1 -> {
                m6_2.N(
                    receiver as m6_2,
                    subject as Activity,
                    argument
                )
            }
            2 -> {
                // Once the lifecycle is destroyed nothing happens and Unit is returned; otherwise
                // the submit button is re-enabled and a short toast shows a string resource.
                if ((receiver as LifecycleOwner).lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    ((subject as FormBinding).btnSubmit as TextView).isEnabled = true
                    Toast.makeText((argument as FormFragment).context, 2131822016, Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            3 -> {
                Kl.a(
                    receiver as XmlPullParser,
                    subject as Kl,
                    argument
                )
            }
            // Same call as kind 3, except that argument is cast to List<*>, so a non-list argument
            // fails here with a ClassCastException.
            4 -> {
                Kl.a(
                    receiver as XmlPullParser,
                    subject as Kl,
                    argument as List<*>
                )
            }
            else -> {
                // Any kind outside 0 to 4, negative ones included, lands here.
                e_2.a(
                    receiver as Function0<*>,
                    subject as M0_2,
                    argument as Hg
                )
            }
        }
    }
}
