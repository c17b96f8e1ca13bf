package com.valledex.gymworkout.ui.component.targetweight

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.util.setDebouncedClickListener
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.setup.SetupStepActivity
import com.valledex.gymworkout.ui.component.startandplan.StartAndPlanActivity
import com.bumptech.glide.Glide
import app.ui.dialog.UserDraftHolder
import app.progress.WeightScrollListener
import databinding.ActivityTargetWeightBinding
import app.util2.formatOneDecimal
import app.util2.hide
import app.util2.show
import kotlin.math.abs

/**
 * The TargetWeightActivity provides an interactive ruler-style interface for users to set their goal weight.
 * It shows prediction cards based on the user's BMI category.
 */
class TargetWeightActivity : SetupStepActivity() {
    companion object {
        const val START_POSITION = 0
    }

    val binding by lazy { ActivityTargetWeightBinding.inflate(layoutInflater) }

    // UI ruler control state
    var hasUserScrolled = false
    var isUpdatingWeight = true
    var currentWeight = 30f
    var baseWeight = 30f
    var targetWeight = 30f
    /** Set while WeightScrollListener moves the ruler back inside the allowed range. */
    var isAdjusting = false

    /** The kg button state, under the name WeightScrollListener reads. */
    val isKg: Boolean
        get() = isUpdatingWeight

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        binding.btnKg.isSelected = true
        binding.tvNext.isEnabled = true

        // scroll listener for weight updates
        val weightListener = WeightScrollListener(1, this, binding)
        val scrollListener =
            View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                hasUserScrolled = true
                // The ruler maps 20 px to 1 kg, starting at 30 kg at scrollX 0. For example,
                // scrollX 800 gives 30 + 40 = 70 kg. WeightScrollListener keeps the target within
                // 20 kg of the current weight, stores it in the draft and shows its status.
                weightListener.onScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY)
                setWeightText(targetWeight)
            }

        // weight ruler handling
        binding.rulerKg.setOnScrollChangeListener(scrollListener)

        binding.apply {
            isUpdatingWeight = true
            // This is the weight saved by SelectWeightActivity.updateBmi, always in kg.
            val weight = UserDraftHolder.currentUser.weight
            currentWeight = weight
            baseWeight = weight
            setWeightText(weight)

            btnKg.isSelected = true
            btnLbs.isSelected = false
            tvTargetWeightUnit.text = getString(R.string.kg)
            ivIcon.setMetric(true)

            // shift the ruler start according to the BMI category
            val centerOffset: Int =
                when (UserDraftHolder.revision) {
                    0 -> 3
                    1 -> -3
                    2 -> -4
                    else -> -5
                }
            val scrollSpace =
                (currentWeight + centerOffset - 30f) * 20f
            // Posted so the scroll happens after layout, once the ruler has its width. scrollBy is
            // relative to scrollX 0 at creation.
            rulerKg.post {
                rulerKg.scrollBy(scrollSpace.toInt(), 0)
            }
        }
    }

    override fun initData() {
        binding.btnKg.setOnClickListener {
            isUpdatingWeight = true
            binding.btnKg.isSelected = true
            binding.btnLbs.isSelected = false
        }
        binding.btnLbs.setOnClickListener {
            isUpdatingWeight = false
            binding.btnKg.isSelected = false
            binding.btnLbs.isSelected = true
        }
        binding.tvNext.setDebouncedClickListener {
            isLeaving = true
            // isLeaving is set first so the leave dialog stays blocked until onResume clears it.
            // StartAndPlanActivity reads the draft user under "user_model".
            startActivity(
                Intent(this, StartAndPlanActivity::class.java)
                    .putExtra("user_model", UserDraftHolder.currentUser)
            )
        }
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun setupListeners() {
        // no overrides
    }

    /**
     * helper function to update both weight labels with the formatted weight.
     */
    fun setWeightText(weight: Float) {
        binding.tvTargetWeightDiscrete.text = weight.formatOneDecimal()
        binding.tvTargetWeightDiscreteTitle.text = weight.formatOneDecimal()
    }

    // updates the BMI prediction card UI.
    fun showStatusCard(
        @ColorRes valueColorResId: Int,
        @StringRes title: Int,
        @DrawableRes icon: Int,
        description: String,
        @StringRes warning: Int?,
    ) = with(binding) {
        tvPredictedStatus.setTextColor(getColor(valueColorResId))
        tvPredictedStatus.text = getString(title)
        tvPredictedWeight.text = description
        Glide.with(this@TargetWeightActivity).load(icon).into(ivPredictedIcon)

        // manage description visibility based on health category
        if (warning != null) {
            tvDesc.text = getString(warning)
            tvDesc.show()
        } else {
            tvDesc.hide()
        }
    }

    /**
     * shows the prediction card for the given BMI category and weight difference.
     */
    fun showWeightStatus(difference: Float, revision: Int) = when (revision) {
        0 -> {
            showStatusCard(
                R.color.md_theme_secondary_28p,
                R.string.target_underweight,
                R.drawable.ic_warning,
                description = getString(R.string.follow_our_exercise_program_recommend_weight),
                warning = null,
            )
        }

        1 -> {
            showStatusCard(
                R.color.md_theme_green_400,
                R.string.healthy_weight,
                R.drawable.ic_success,
                description = getString(R.string.may_want_to_lose_weight, "${abs(difference)}%"),
                warning = R.string.you_re_in_the_healthy_weight_range,
            )
        }

        2 -> {
            showStatusCard(
                R.color.md_theme_secondary_28p,
                R.string.target_overweight,
                R.drawable.ic_overweight,
                description = getString(R.string.may_want_to_lose_weight, "${abs(difference)}%"),
                warning = R.string.sustained_extra_weight_over_time_may_increase,
            )
        }

        3 -> {
            showStatusCard(
                R.color.md_theme_secondary_28p,
                R.string.target_obesity,
                R.drawable.ic_obesity,
                description = getString(R.string.may_want_to_lose_weight, "${abs(difference)}%"),
                warning = R.string.obesity_may_increase_health_risk,
            )
        }

        else -> Unit
    }
}
