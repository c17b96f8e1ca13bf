/*
 * Lets the user pick a body weight on a horizontal ruler and shows the resulting BMI against the
 * draft user's height. Every ruler scroll turns scrollX into a weight and calls updateBmi, which
 * also runs once at creation and on each unit toggle. updateBmi writes the weight, the BMI and a
 * category number from 0 to 3 into UserDraftHolder. TargetWeightActivity, opened by Next, reads
 * that number to place its ruler and pick its prediction card.
 */
package com.valledex.gymworkout.ui.component.weight

import app.ads.NativeAdsUtilHolder
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util.setDebouncedClickListener
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.setup.SetupStepActivity
import com.valledex.gymworkout.ui.component.targetweight.TargetWeightActivity
import app.ui.dialog.UserDraftHolder
import databinding.ActivitySelectWeightBinding
import app.util2.formatOneDecimal

/**
 * The SelectWeightActivity provides a weight measurement interface using a ruler.
 * It calculates and displays the user's Body Mass Index (BMI) based on the current weight
 * and the height draft data, supporting both metric and imperial units.
 */
class SelectWeightActivity : SetupStepActivity() {
    companion object {
        const val START_POSITION = 0
    }

    val binding by lazy { ActivitySelectWeightBinding.inflate(layoutInflater) }

    // UI ruler control state
    @JvmField
    var weight = 30f
    /**
     * Decides whether updateBmi reads the ruler value as kg or lbs; the ruler scale itself stays
     * the same.
     */
    @JvmField
    var isMetric = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        // BMI calculation
        updateBmi()

        binding.btnKg.isSelected = true
        binding.tvNext.isEnabled = true

        // setup ruler scrolling
        val rulerView: View = binding.rulerKg
        // Posted so the scroll runs after layout; 400 px moves the start to 50 on the ruler scale.
        rulerView.post { rulerView.scrollBy(400, 0) }
        binding.rulerKg.viewTreeObserver.addOnScrollChangedListener {
            // The ruler maps 20 px to one unit from 30 at scrollX 0, so the initial 400 px gives
            // 30 + 20 = 50.
            weight = 30f + binding.rulerKg.scrollX / 20f
            updateBmi()
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the ad request repeats each time the screen returns to the
        // front.
        NativeAdsUtilHolder.instance.showScreenAd(this, binding.nativeAds.adContainer, "screen_set_up_weight")
    }

    override fun initData() {
        binding.btnKg.setOnClickListener {
            isMetric = true
            binding.btnKg.isSelected = true
            binding.btnLbs.isSelected = false
            updateBmi()
        }
        binding.btnLbs.setOnClickListener {
            isMetric = false
            binding.btnKg.isSelected = false
            binding.btnLbs.isSelected = true
            updateBmi()
        }
        binding.tvNext.setDebouncedClickListener {
            // While isLeaving is set, showLeaveConfirmation does nothing;
            // SetupStepActivity.onResume clears it when the user comes back.
            isLeaving = true
            startActivity(Intent(this, TargetWeightActivity::class.java))
        }
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun setupListeners() {
        // no overrides
    }

    /**
     * recalculates body mass index and updates the status indicator UI.
     */
    fun updateBmi() = with(binding) {
        // In lbs mode the ruler value is read as pounds and converted to kg with a floor of 30 kg:
        // 100 lbs gives 45.36 kg, while 50 lbs gives 22.68 and is raised to 30.
        val finalWeight: Float = if (isMetric) {
            weight
        } else {
            if (weight * .45359236f < 30) 30f else weight * .45359236f
        }
        // The draft keeps height in cm, with feet converted in saveTempData, so dividing by 100
        // gives meters.
        val heightInMeters = UserDraftHolder.currentUser.height / 100
        // Rounded to one decimal through its text form and parsed back, so the category checks and
        // the stored bmi use the shown value; 70 kg at 175 cm gives 70 / 3.0625, about 22.9.
        val bmi =
            (finalWeight / (heightInMeters * heightInMeters)).formatOneDecimal()
                .toFloat()
        // Bounds are checked in ascending order, so each branch covers the range from the previous
        // bound up to its own; 22.9 lands in category 1.
        when {
            bmi < 18.5f -> {
                tvYourBmi.setTextColor(getColor(R.color.md_theme_error))
                tvBmiTitle.text = getString(R.string.underweight)
                UserDraftHolder.revision = 0
            }

            bmi < 25f -> {
                tvYourBmi.setTextColor(getColor(R.color.md_theme_green_400))
                tvBmiTitle.text = getString(R.string.normal)
                UserDraftHolder.revision = 1
            }

            bmi < 30f -> {
                tvYourBmi.setTextColor(getColor(R.color.md_theme_secondary))
                tvBmiTitle.text = getString(R.string.overweight)
                UserDraftHolder.revision = 2
            }

            else -> {
                tvYourBmi.setTextColor(getColor(R.color.md_theme_secondary_28p))
                tvBmiTitle.text = getString(R.string.obesity)
                UserDraftHolder.revision = 3
            }
        }
        // The weight is stored in kg whatever unit is selected, and TargetWeightActivity starts
        // its ruler from this value.
        UserDraftHolder.currentUser.bmi = bmi
        UserDraftHolder.currentUser.weight = finalWeight
        tvYourBmi.text = bmi.toString()
    }
}
