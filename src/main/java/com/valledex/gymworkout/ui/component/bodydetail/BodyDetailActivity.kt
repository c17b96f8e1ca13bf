/*
 * Runs the body-details setup step, where the user fills in weight, height and target weight
 * through three card rows, each of which opens a picker dialog. The values live in `draft`, which
 * is restored from saved state or the holder in onCreate, and the picker reports back through the
 * fragment result listener and the public callbacks. refreshUi redraws every row, the progress
 * badge, the BMI summary and the Next button from `draft`. updateHandHint runs a looping tap
 * animation over the weight row while weight is invalid and no picker is open.
 */
package com.valledex.gymworkout.ui.component.bodydetail

import tracking.EventTracker as ScreenTracker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.bodydetail.BodyDetailPickerDialog
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.BodyDetailField
import com.valledex.gymworkout.data.model.BodyDetailsDraft
import com.valledex.gymworkout.ui.component.setup.SetupStepActivity
import com.facebook.appevents.j
import B0.w_2
import app.bodydetail.BodyDetailSupplier
import databinding.BodyDetailBinding
import app.util.setDebouncedClickListener
import java.util.Locale
import kotlin.math.roundToInt
import app.ui.dialog.UserDraftHolder

class BodyDetailActivity : SetupStepActivity() {
    val binding by lazy { BodyDetailBinding.inflate(layoutInflater) }
    /**
     * Row i is paired with BodyDetailField.entries[i] in initData and refreshUi, so reordering
     * either list changes which card edits which field.
     */
    private val rows by lazy {
        listOf(
            binding.rowWeight,
            binding.rowHeight,
            binding.rowTarget
        )
    }
    /**
     * Row index of the running hand animation, or -1 when none is running.
     */
    private var hintIndex = -1
    /**
     * Non-null while the hint animation runs; updateHandHint relies on it so that it never starts
     * a second animation.
     */
    private var handAnimator: AnimatorSet? = null
    /**
     * Set in onCreate. updateHandHint checks that it is initialised because focus changes can
     * reach it independently.
     */
    lateinit var draft: BodyDetailsDraft

    override fun setupListeners() = Unit

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.show()
        j.u(this)
        j.D(window)
        j.F(binding.toolbar, j.I(this))
        val locale = Resources.getSystem().configuration.locales[0] ?: java.util.Locale.getDefault()
        draft = UserDraftHolder.lastDraft ?: BodyDetailsDraft.defaultFor(locale)
        savedInstanceState?.let {
            // Restored values are used only when exactly three floats were saved; otherwise the
            // holder or default draft is kept.
            val values = it.getFloatArray(EXTRA_SAVED_VALUES)?.takeIf { values -> values.size == 3 }
            values?.let { stored ->
                val units = it.getIntArray(EXTRA_SAVED_UNITS) ?: intArrayOf(0, 0, 0)
                // NaN marks an empty field in the saved array and becomes null again here. For
                // example, [70, NaN, 65] gives weight 70, no height and target 65.
                draft = BodyDetailsDraft(
                    weightKg = stored[0].takeIf(Float::isFinite),
                    heightCm = stored[1].takeIf(Float::isFinite),
                    targetWeightKg = stored[2].takeIf(Float::isFinite),
                    weightUnit = units[0],
                    heightUnit = units[1],
                    targetWeightUnit = units[2]
                )
            }
        }
        // Pushes the draft to the holder only when at least one field is filled.
        if (draft.completedCount > 0) UserDraftHolder.applyDraft(draft)
        // A value saved in the picker comes back as the "body_value_saved" result (w_2 kind 9).
        supportFragmentManager.setFragmentResultListener("body_value_saved", this) { requestKey, result ->
            w_2(this, 9).a(result, requestKey)
        }
        refreshUi()
        ScreenTracker.logScreen(this, null, "screen_body_detail")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Float arrays cannot hold null, so empty fields are written as NaN. Restore reads indices
        // 0, 1 and 2 as weight, height and target, which relies on the entries being in that
        // order.
        outState.putFloatArray(EXTRA_SAVED_VALUES, BodyDetailField.entries.map { draft.value(it) ?: Float.NaN }.toFloatArray())
        outState.putIntArray(EXTRA_SAVED_UNITS, BodyDetailField.entries.map(draft::unit).toIntArray())
        super.onSaveInstanceState(outState)
    }

    override fun initData() {
        rows.forEachIndexed { index, row -> row.card.setOnClickListener { openValueEditor(BodyDetailField.entries[index]) } }
        // Next is also disabled by refreshUi until the draft is complete, so this check is a
        // second guard.
        binding.tvNext.setDebouncedClickListener { if (draft.isComplete) continueOnboarding() }
    }

    fun openValueEditor(field: BodyDetailField) {
        // Showing a dialog after state is saved would fail, and a second picker must not stack on
        // an open one, for example after a quick double tap.
        if (supportFragmentManager.isStateSaved || supportFragmentManager.findFragmentByTag(EDITOR_TAG) != null) return
        // Height starts at 170 when empty. Both weights start at the current weight, or 60 if
        // there is none; with weight 80 and no target, the target picker opens at 80.
        val seed = if (field == BodyDetailField.HEIGHT) 170f else draft.weightKg ?: 60f
        val value = draft.value(field) ?: seed
        // nextEmptyAfter is given a copy of the draft that already holds this field's starting
        // value. A null result is passed to the picker as -1.
        val next = draft.withValue(field, value, draft.unit(field)).nextEmptyAfter(field)
        val unit = draft.unit(field)
        val dialog = BodyDetailPickerDialog()
        dialog.arguments = bundleOf(
            "field" to field.ordinal,
            "value" to value,
            "unit" to unit,
            "next" to (next?.ordinal ?: -1)
        )
        dialog.show(supportFragmentManager, EDITOR_TAG)
        updateHandHint()
    }

    /** Saves the complete draft and goes on to the fitness level step (BodyDetailSupplier 0). */
    fun continueOnboarding() {
        BodyDetailSupplier(this, 0)()
    }

    /** Shows the values after the picker saved one. */
    fun maybeShowForeground() = refreshUi()

    /** Opens the picker on the given field once the closing picker has gone. */
    fun selectField(field: BodyDetailField) {
        // Deferring the call lets the closing picker leave first; otherwise the EDITOR_TAG check
        // in openValueEditor could still find it and return.
        binding.root.post { openValueEditor(field) }
    }

    /** Brings Next, the summary and the hand hint up to date once the picker is closed. */
    fun updateContinueState() = refreshUi()

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Losing focus stops the hint and regaining focus restarts it.
        updateHandHint()
    }

    override fun onPause() {
        stopHandHint()
        super.onPause()
    }

    fun refreshUi() {
        // Icons shown while a row is not valid, indexed like `rows`.
        val pendingIcons = listOf(R.drawable.ic_onboarding_weight, R.drawable.ic_onboarding_height, R.drawable.ic_onboarding_target_weight)
        rows.forEachIndexed { index, row ->
            val field = BodyDetailField.entries[index]
            val rawValue = draft.value(field)
            // A non-null but invalid value is shown as "required", the same as an empty one.
            val valid = BodyDetailsDraft.isValid(field, rawValue)
            row.label.text = getFieldLabel(field)
            val summary = rawValue?.takeIf { valid }?.let { value ->
                val imperial = draft.unit(field) == 1
                if (field == BodyDetailField.HEIGHT) {
                    if (imperial) {
                        // Height is stored in cm. Imperial shows feet and inches from the rounded
                        // total: 180 cm / 2.54 = 70.87, which rounds to 71 in, shown as 5 ft 11
                        // in.
                        val inches = (value / CM_PER_INCH).toIntRound()
                        getString(R.string.onboarding_status_imperial_height, inches / INCHES_PER_FOOT, inches % INCHES_PER_FOOT)
                    } else {
                        getString(R.string.onboarding_status_measure, value.toIntRound().toString(), getString(R.string.unit_cm))
                    }
                } else {
                    // Weights are stored in kg and converted only for display; 70 kg × 2.2046225 ≈
                    // 154.32 lb before the one-decimal format.
                    val amount = if (imperial) value * KG_TO_LB else value
                    val unit = if (imperial) {
                        getString(R.string.unit_lb)
                    } else {
                        getString(R.string.unit_kg)
                    }
                    getString(R.string.onboarding_status_measure, getString(R.string.onboarding_status_one_decimal, amount), unit)
                }
            } ?: getString(R.string.onboarding_status_required)
            row.valueText.text = summary
            row.valueText.setTextColor(getColor(if (valid) R.color.colorPrimary else R.color.colorAccent))
            val pendingIcon = pendingIcons[index]
            row.statusIcon.setImageResource(if (valid) R.drawable.ic_check_blue_16 else pendingIcon)
            row.fieldIcon.setImageResource(if (valid) R.drawable.ic_onboarding_field_done else R.drawable.ic_onboarding_field_empty)
            // Only weight is highlighted in the accent colour when it is missing; the other fields
            // use the empty stroke.
            val requiredPending = !valid && field == BodyDetailField.WEIGHT
            val stroke = getColor(when {
                valid -> R.color.onboardingCardCompleteStroke
                requiredPending -> R.color.colorAccent
                else -> R.color.onboardingCardEmptyStroke
            })
            row.card.strokeColor = stroke
            row.card.cardElevation = resources.getDimension(if (requiredPending) R.dimen.onboarding_field_card_focus_elevation else R.dimen.onboarding_field_card_elevation)
            // Shadow colour setters exist only from API 28.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val shadow = if (requiredPending) getColor(R.color.colorAccent) else Color.BLACK
                row.card.outlineAmbientShadowColor = shadow
                row.card.outlineSpotShadowColor = shadow
            }
            // Reads valueText just after it was set, so the description matches the visible
            // summary.
            row.card.contentDescription = getString(R.string.onboarding_card_desc, getFieldLabel(field), row.valueText.text)
        }
        binding.tvProgress.text = getString(R.string.onboarding_progress_format, draft.completedCount)
        binding.tvProgress.setBackgroundResource(if (draft.isComplete) R.drawable.bg_onboarding_progress_done else R.drawable.bg_onboarding_progress_pending)
        binding.tvProgress.setTextColor(getColor(if (draft.isComplete) R.color.onboardingProgressDoneLabel else R.color.colorAccent))
        binding.tvNext.isEnabled = draft.isComplete
        binding.tvUnitsHint.isGone = draft.isComplete
        binding.bmiSummary.isVisible = draft.isComplete
        if (draft.isComplete) {
            // Relies on draft.bmi being non-null whenever the draft is complete.
            val bmi = draft.bmi!!
            binding.tvBmiValue.text = getString(R.string.onboarding_status_one_decimal, bmi)
            // Below 18.5 is under, below 25 is good and anything else is over; 24.9 reads good and
            // 25.0 reads over.
            binding.tvBmiCategory.setText(when { bmi < 18.5f -> R.string.onboarding_bmi_under; bmi < 25f -> R.string.onboarding_bmi_good; else -> R.string.onboarding_bmi_over })
            val goal = UserDraftHolder.currentUser.goal
            // Blank goals hide the line, though its text is still set.
            binding.tvWeightGoal.isVisible = goal.isNotBlank()
            binding.tvWeightGoal.text = getString(R.string.onboarding_goal_named_format, getString(R.string.onboarding_goal_default), goal)
        }
        updateHandHint()
    }

    private fun getFieldLabel(field: BodyDetailField): String {
        return getString(when (field) {
            BodyDetailField.WEIGHT -> R.string.detail_weight_label
            BodyDetailField.HEIGHT -> R.string.detail_height_label
            BodyDetailField.TARGET_WEIGHT -> R.string.detail_target_weight_label
        })
    }

    /**
     * Rounds to the nearest whole number, with ties going up: 70.5 gives 71.
     */
    private fun Float.toIntRound() = roundToInt()

    fun updateHandHint() {
        if (!::draft.isInitialized) return
        // A hint appears only on the weight row, only while weight is invalid and no picker is
        // found under EDITOR_TAG; -1 means no hint.
        val newHint = when {
            supportFragmentManager.findFragmentByTag(EDITOR_TAG) != null -> -1
            !BodyDetailsDraft.isValid(BodyDetailField.WEIGHT, draft.weightKg) -> BodyDetailField.WEIGHT.ordinal
            else -> -1
        }
        // A running animation is kept only while it targets the same row and the window is focused
        // and not finishing.
        if (newHint != hintIndex || !hasWindowFocus() || isFinishing) stopHandHint()
        rows.forEachIndexed { index, row -> val visible = index == newHint; row.handHint.isVisible = visible; row.tapRipple.isVisible = visible }
        // Returns when handAnimator is already set, so repeated calls with the same target keep
        // the single running animation.
        if (newHint < 0 || !hasWindowFocus() || isFinishing || handAnimator != null) return
        val row = rows[newHint]; val travel = resources.getDimension(R.dimen.onboarding_hand_hint_travel); hintIndex = newHint
        // All seven animators run together. The hand rises by `travel` and grows 18% at its peak,
        // while the ripple rises with it, grows from 0.6 to 1.8 and fades out.
        handAnimator = AnimatorSet().apply {
            playTogether(
                createLoopAnimator(row.handHint, "translationY", 0f, -travel, 0f),
                createLoopAnimator(row.handHint, "scaleX", 1f, 1.18f, 1f),
                createLoopAnimator(row.handHint, "scaleY", 1f, 1.18f, 1f),
                createLoopAnimator(row.tapRipple, "translationY", 0f, -travel, 0f),
                createLoopAnimator(row.tapRipple, "scaleX", 0.6f, 1.5f, 1.8f),
                createLoopAnimator(row.tapRipple, "scaleY", 0.6f, 1.5f, 1.8f),
                createLoopAnimator(row.tapRipple, "alpha", 0.8f, 0.35f, 0f)
            ); start()
        }
    }

    private fun stopHandHint() {
        // Cancelling leaves properties where they stopped, so the hand's offset and scale are
        // reset and the ripple is made transparent.
        handAnimator?.cancel(); handAnimator = null; hintIndex = -1
        rows.forEach { row -> row.handHint.translationY = DEFAULT_VALUE.toFloat(); row.handHint.scaleX = 1f; row.handHint.scaleY = 1f; row.tapRipple.alpha = 0f }
    }

    private companion object {
        /**
         * Used both to show the picker and to detect that one is open.
         */
        const val EDITOR_TAG = "body_value_editor"
        const val CM_PER_INCH = 2.54f
        /**
         * Pounds per kilogram, applied only for display.
         */
        const val KG_TO_LB = 2.2046225f
        const val INCHES_PER_FOOT = 12
        const val DEFAULT_VALUE = 0
        const val EXTRA_SAVED_VALUES = "body_detail_values"
        const val EXTRA_SAVED_UNITS = "body_detail_units"
        /**
         * Animates the view property named by `property` through the given values every 900 ms,
         * repeating until cancelled.
         */
        fun createLoopAnimator(target: View, property: String, vararg values: Float) = ObjectAnimator.ofFloat(target, property, *values).apply {
            duration = 900L; repeatCount = ObjectAnimator.INFINITE; interpolator = AccelerateDecelerateInterpolator()
        }
    }
}
