/*
 * Text-change handler for the rest timer inputs, where kind picks the field: 0 and 1 are the
 * overall minutes and seconds, 2 is the rotation minutes, and any other value is the rotation
 * seconds. Overall values are saved under the overall_rest_timer key, and rotation values are
 * saved with a null key.
 */
package app.ui.dialog

import android.content.Context
import android.widget.EditText
import restbinding.RestTimerBinding
import app.util3.AppUtils as RestTimerUtils

// Caps typed minutes at 20 and seconds at 59, then saves the timer value.
class TimerInputWatcher(
    val binding: RestTimerBinding,
    val context: Context,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(s: String) {
        when (kind) {
            0 -> {
                // Empty text skips both clamping and saving; non-digit text, or a number too large
                // for Int, makes toInt throw a NumberFormatException.
                if (s.isNotEmpty()) {
                    if (s.toInt() > 20) {
                        (binding.edtMinute as EditText).setText("20")
                    }
                    // The save runs after any setText, so the fields hold the clamped text when
                    // they are passed on.
                    RestTimerUtils.saveTimerFromInputs(
                        binding.edtMinute as EditText,
                        binding.edtSecond as EditText, "overall_rest_timer", context
                    )
                }
            }

            1 -> {
                if (s.isNotEmpty()) {
                    // Typing 75 replaces the text with 59 before saving, while 59 itself passes
                    // unchanged.
                    if (s.toInt() >= 60) {
                        (binding.edtSecond as EditText).setText("59")
                    }
                    RestTimerUtils.saveTimerFromInputs(
                        binding.edtMinute as EditText,
                        binding.edtSecond as EditText, "overall_rest_timer", context
                    )
                }
            }

            2 -> {
                if (s.isNotEmpty()) {
                    if (s.toInt() > 20) {
                        (binding.edtMinuteRotation as EditText).setText("20")
                    }
                    RestTimerUtils.saveTimerFromInputs(
                        binding.edtMinuteRotation as EditText,
                        binding.edtSecondRotation as EditText, null, context
                    )
                }
            }

            else -> {
                if (s.isNotEmpty()) {
                    if (s.toInt() >= 60) {
                        (binding.edtSecondRotation as EditText).setText("59")
                    }
                    RestTimerUtils.saveTimerFromInputs(
                        binding.edtMinuteRotation as EditText,
                        binding.edtSecondRotation as EditText, null, context
                    )
                }
            }
        }
    }
}
