/*
 * Shows the last onboarding screen, a summary built from the User that arrives as the "user_model"
 * extra, which TargetWeightActivity fills from the draft user. onCreate reads that extra and, only
 * when it is present, loads a muscle-focus body image, highlights the goal inside the title and
 * fills three info rows through bindInfoRow. The Start button closes the whole flow through
 * ActivityHelper.finishFlow.
 */
package com.valledex.gymworkout.ui.component.startandplan

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.base.BaseActivity
import com.bumptech.glide.Glide
import app.ui.dialog.ExerciseCatalog.findMuscleImage
import app.ui.dialog.ExerciseCatalog.listFemaleMuscleImages
import app.ui.dialog.ExerciseCatalog.listMaleMuscleImages
import databinding.ActivityStartAndPlanBinding
import helper.ActivityHelper
import layouts.ItemInfoRow
import plan.StartAndPlanViewModel
import app.util2.highlightSpan

/**
 * The StartAndPlanActivity serves as the informational step at the end of the user onboarding flow.
 * It summarizes the user's profile settings (goal, equipment, and focus).
 */
class StartAndPlanActivity : BaseActivity() {
    companion object {
        const val START_POSITION = 0
    }

    private val viewModel: StartAndPlanViewModel by viewModels()
    /**
     * Inflated on first access, so onCreate and initViews share one binding instance whichever of
     * them touches it first.
     */
    private val binding by lazy { ActivityStartAndPlanBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // retrieve the user model passed to this screen
        val user: User? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and above use the typed overload; the untyped call is deprecated there but is
            // the only one older versions have.
            intent.getParcelableExtra("user_model", User::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra("user_model")
        }

        // Nothing below runs when no user was passed, so the views keep whatever the layout
        // defines.
        user?.let {
            // load muscle focus image based on selected gender
            val muscleList =
                if (it.gender) listMaleMuscleImages(this) else listFemaleMuscleImages(this)
            // A true gender picks the male image list and false the female one; findMuscleImage
            // gets muscleFocus and that list.
            Glide.with(this@StartAndPlanActivity)
                .load(findMuscleImage(it.muscleFocus, muscleList))
                .into(binding.ivBody)

            // highlight the specific goal text within the title string
            binding.tvTitle.highlightSpan(
                this@StartAndPlanActivity,
                getString(R.string.start_your_fitness_journey_into_a_new_you, it.goal),
                it.goal
            )

            // configure information rows for summary
            bindInfoRow(binding.itemGoal, it.goal, R.drawable.ic_diamond, R.string.goal)
            // muscleFocus is a string resource id here, so it is resolved with getString before it
            // is shown.
            bindInfoRow(
                binding.itemFocusArea,
                getString(it.muscleFocus),
                R.drawable.ic_target,
                R.string.focus_area
            )
            // equipment.value is likewise a string resource id resolved before binding.
            bindInfoRow(
                binding.itemEquipment,
                getString(it.equipment.value),
                R.drawable.ic_equipment,
                R.string.equipment
            )
        }
    }

    override fun initData() {
        binding.btnStart.setOnClickListener {
            // Uses ActivityHelper.finishFlow rather than finish(), the same call the setup steps
            // make when they end on their final step.
            ActivityHelper.finishFlow(this)
        }
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun setupListeners() {
        // no overrides
    }

    /**
     * Fills one ItemInfoRow: the value is shown as given, the icon comes from a drawable resource
     * and the label from a string resource.
     */
    fun bindInfoRow(
        info: ItemInfoRow,
        value: String,
        @DrawableRes iconDrawableResId: Int,
        @StringRes label: Int,
    ) {
        info.tvValue.text = value
        info.ivIcon.setImageResource(iconDrawableResId)
        info.tvLabel.text = getString(label)
    }
}
