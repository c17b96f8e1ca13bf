/*
 * Process-wide holder of the user being built during onboarding. Body details drafts are copied
 * onto currentUser field by field, setDraft(null) resets the holder, and applyMuscleFocus derives
 * the single main muscle focus from a list of muscle ids.
 */
package app.ui.dialog

import app.muscle.normalizeMuscleIds
import com.valledex.gymworkout.data.model.BodyDetailsDraft
import com.valledex.gymworkout.data.model.User

object UserDraftHolder {
    var currentUser = User()
    const val EMPTY = ""
    var lastDraft: BodyDetailsDraft? = null
    var revision = 0

    fun applyDraft(draft: BodyDetailsDraft) {
        lastDraft = draft
        // Null measurements keep the user's existing values, while the three unit fields below are
        // always copied.
        draft.weightKg?.let { currentUser.weight = it.toFloat() }
        draft.heightCm?.let { currentUser.height = it }
        draft.targetWeightKg?.let { currentUser.targetWeight = it.toFloat() }
        currentUser.weightUnit = draft.weightUnit
        currentUser.heightUnit = draft.heightUnit
        currentUser.tarWeightUnit = draft.targetWeightUnit
        draft.bmi?.let { currentUser.bmi = it.toFloat() }
        // Needs both values; for example, 170 cm and 68 kg give 68 / 1.7² = 68 / 2.89 ≈ 23.5.
        if (draft.heightCm != null && draft.targetWeightKg != null) {
            val height = draft.heightCm!!.toFloat() / 100f
            currentUser.targetBmi = draft.targetWeightKg!!.toFloat() / (height * height)
        }
    }

    /**
     * A draft is applied as applyDraft does; null ends onboarding and starts the next one from a
     * fresh user.
     */
    fun setDraft(draft: BodyDetailsDraft?) {
        if (draft != null) {
            applyDraft(draft)
        } else {
            currentUser = User()
            lastDraft = null
            revision = 0
        }
    }

    fun applyMuscleFocus(muscles: List<Int>) {
        currentUser.muscleFocusMul = normalizeMuscleIds(muscles)
        // The first main muscle in catalogue order whose id is selected becomes muscleFocus; when
        // nothing matches, the old value stays.
        val focus = ExerciseCatalog.buildMainMuscles().firstOrNull {
            currentUser.muscleFocusMul.contains(it.id)
        }
        focus?.let { currentUser.muscleFocus = it.muscle }
    }
}
