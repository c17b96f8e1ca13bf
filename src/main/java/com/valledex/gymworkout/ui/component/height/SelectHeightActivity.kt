/*
 * Lets the user choose a height by scrolling a ruler list next to a picture chosen by
 * UserHolder.currentUser.gender, then saves it in centimetres or feet. onCreate loads the picture,
 * pads the list by half its height, and keeps currentHeight in step with the list's scroll offset
 * through a scroll listener. initData saves the value and finishes when Next is pressed. It also
 * makes the cm and feet labels act as a two-way toggle through their selected state.
 */
package com.valledex.gymworkout.ui.component.height

import android.os.Bundle
import android.view.ViewGroup
import app.util.setDebouncedClickListener
import com.valledex.gymworkout.ui.component.setup.SetupStepActivity
import com.bumptech.glide.Glide
import app.ui.dialog.UserDraftHolder as UserHolder
import databinding.SelectHeightBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class SelectHeightActivity : SetupStepActivity() {
    private val binding by lazy { SelectHeightBinding.inflate(layoutInflater) }

    /**
     * Used as is until the first scroll event replaces it with scroll offset divided by
     * getScaleFactor.
     */
    private var currentHeight = 168.9f

    /**
     * Read from viewLine's margin params; it is 0 when they are not margin params.
     */
    private var lineTopMargin = 0
    private var isFirstLayout = true

    private var scrollOffset = 0

    // Ratio of the 2186 px reference height to the screen height
    fun getScaleFactor(): Float {
        val displayMetrics = resources?.displayMetrics
        val screenHeight = displayMetrics?.heightPixels

        // For example, a 1093 px tall screen gives 2.0. Without resources the factor is 1, so the
        // offset is used unchanged.
        return if (screenHeight != null) 2186f / screenHeight else 1f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            setSupportActionBar(toolbar)
            if (UserHolder.currentUser.gender) {
                Glide.with(this@SelectHeightActivity).load(2131165562)
                    .into(imgGender)
            } else {
                Glide.with(this@SelectHeightActivity).load(2131165536)
                    .into(imgGender)
            }
            tvCm.isSelected = true
            tvNext.isEnabled = true

            lineTopMargin = (viewLine.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

            // Posted so the list has been laid out and its height is known before half of it is
            // used as top and bottom padding.
            rcvMeasure.post {
                rcvMeasure.setPadding(0, rcvMeasure.height / 2, 0, rcvMeasure.height / 2)
            }

            rcvMeasure.viewTreeObserver.addOnScrollChangedListener {
                scrollOffset = rcvMeasure.scrollY
                // For example, offset 300 with factor 2.0 gives 150.0.
                currentHeight = scrollOffset / getScaleFactor()
            }

        }
    }

    override fun initData() {
        binding.tvNext.apply {
            setDebouncedClickListener {
                if (binding.tvCm.isSelected) {
                    // Uses at most one decimal and a dot separator whatever the device locale, so
                    // 168.94 becomes "168.9 cm".
                    val height = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US)).format(currentHeight)
                    saveTempData(key = KEY_TEMP_HEIGHT, value = "$height cm")
                } else {
                    // Converts centimetres to inches, then to decimal feet rather than feet and
                    // inches: 168.9 cm gives 66.5 in, which gives "5.5 ft".
                    val inch = currentHeight * 0.393701f
                    val feet = inch / 12
                    val formatter = DecimalFormat("0.0", DecimalFormatSymbols(Locale.US))
                    saveTempData(
                        key = KEY_TEMP_HEIGHT,
                        value = "${formatter.format(feet)} ft"
                    )
                }
                finish()
            }
        }
        binding.tvCm.setOnClickListener {
            // Tapping the active unit again does nothing, so exactly one unit stays selected. Only
            // the saved format changes, not currentHeight.
            if (binding.tvCm.isSelected) return@setOnClickListener
            binding.tvCm.isSelected = true
            binding.tvFeet.isSelected = false
        }
        binding.tvFeet.setOnClickListener {
            if (binding.tvFeet.isSelected) return@setOnClickListener
            binding.tvCm.isSelected = false
            binding.tvFeet.isSelected = true
        }
    }

    override fun setupListeners() {
        // Do nothing
    }

    override fun initViews() {
        setContentView(binding.root)
    }
}
