/*
 * Fills the profile screen and handles two related actions, chosen by kind. Kind 0 takes a
 * nullable User and writes its body image, goal, focus muscles, weights, height, gender, fitness
 * level and age into the activity's binding. Kind 1 turns a Muscle into its display string, and
 * kind 0 uses it to join muscle names. Any other kind takes an Int age and saves it through the
 * view model's launchSave.
 */
package app.myprofile

import app.ui.dialog.ExerciseCatalog
import app.util.CollectionUtils
import app.util2.AppUtils
import com.valledex.gymworkout.data.enums.UnitHeight
import com.valledex.gymworkout.data.enums.UnitWeight
import com.valledex.gymworkout.data.model.Muscle
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.component.myprofile.MyProfileActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.dialog.updateAge
import kotlin.math.roundToInt

class MyProfileHandler(private val kind: Int, private val activity: MyProfileActivity) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val activity = this.activity
        when (this.kind) {
            0 -> {
                val user = p1 as User?
                if (user != null) {
                    val binding = activity.binding
                    val sharedPreferences = activity.getSharedPreferences("app_shared_preference", 0)
                    // When the flag is unset, one fixed image is loaded; when it is set, the image
                    // depends on the user's gender.
                    if (!sharedPreferences.getBoolean("is_custom_body_temp", false)) {
                        Glide.with(activity).load(2131165933).centerCrop().into(activity.binding.ivBody)
                    } else {
                        Glide.with(activity).load(if (user.gender) 2131165935 else 2131165934).centerCrop()
                            .into(activity.binding.ivBody)
                    }
                    binding.tvGoal.text = user.goal
                    // Muscles the user focuses on, one per line
                    val focusMuscles = ExerciseCatalog.buildMuscles().filter { muscle ->
                        CollectionUtils.asCollection(user.muscleFocusMul).contains(muscle.id)
                    }
                    // The kind-1 handler returns a String for a Muscle, so this cast lets it serve
                    // as the joinToString transform.
                    @Suppress("UNCHECKED_CAST")
                    val muscleName = MyProfileHandler(1, activity) as (Muscle) -> CharSequence
                    binding.tvMuscleFocus.text = focusMuscles.joinToString(separator = "\n", transform = muscleName)
                    activity.age = activity.viewModel.age.coerceAtLeast(18)
                    val weightUnit = user.weightUnit
                    val weight = UnitWeight.KG
                    val ordinal = weight.ordinal
                    val weightFactor = activity.poundsToKilograms
                    // Weight is shown unchanged when its unit is the KG ordinal. Otherwise it is
                    // multiplied by the activity's factor and rounded to one decimal, so 1405.2
                    // after the ×10 step becomes 140.5. The label resource is chosen by the same
                    // unit test.
                    val weightText = activity.getString(
                        2131822024,
                        AppUtils.formatDecimal(
                            if (weightUnit == ordinal) user.weight
                            else (user.weight * weightFactor * 10.0f).roundToInt() / 10.0f
                        ),
                        activity.getString(if (user.weightUnit == weight.ordinal) 2131821143 else 2131821199)
                    )
                    val targetWeightText = activity.getString(
                        2131822024,
                        AppUtils.formatDecimal(
                            if (user.tarWeightUnit == weight.ordinal) user.targetWeight
                            else (user.targetWeight * weightFactor * 10.0f).roundToInt() / 10.0f
                        ),
                        activity.getString(if (user.tarWeightUnit == weight.ordinal) 2131821143 else 2131821199)
                    )
                    // For a non-CM unit, the stored height is divided by 2.54 and rounded. For
                    // example, 180 gives 70.87, which rounds to 71, shown as 5 and 11 via integer
                    // division and remainder by 12.
                    val heightText = if (user.heightUnit == UnitHeight.CM.ordinal) {
                        activity.getString(
                            2131822024,
                            AppUtils.formatDecimal(user.height),
                            activity.getString(2131820777)
                        )
                    } else {
                        // Height in whole inches, shown as feet and inches
                        val inches = (user.height / 2.54f).roundToInt()
                        activity.getString(2131822007, inches / 12, inches % 12)
                    }
                    binding.tvWeight.text = weightText
                    binding.tvTargetWeight.text = targetWeightText
                    binding.tvHeight.text = heightText
                    binding.tvGender.text = activity.getString(if (user.gender) 2131821275 else 2131820967)
                    binding.tvFitnessLevel.text = activity.getString(user.fitnessLevel.value)
                    binding.tvAge.text = activity.getString(2131820552, activity.age.toString())
                }
                return Unit
            }

            1 -> {
                // This is a non-null cast, so a null muscle throws.
                val muscle = p1 as Muscle
                return activity.getString(muscle.muscle)
            }

            else -> {
                val intValue = p1 as Int
                val viewModel = activity.viewModel
                val onSuccess = MyProfileCallback(activity, 0)
                val onError = MyProfileCallback(activity, 1)
                // launchSave does nothing while another save is running. Otherwise it runs
                // updateAge on the IO dispatcher, stores the returned age and user, and calls the
                // kind-0 callback on success or the kind-1 callback on any non-cancellation
                // exception.
                viewModel.launchSave(
                    { withContext(Dispatchers.IO) { viewModel.repository.updateAge(intValue) } },
                    onSuccess,
                    onError
                )
                return Unit
            }
        }
    }
}
