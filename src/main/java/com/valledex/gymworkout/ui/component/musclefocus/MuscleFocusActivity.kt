/*
 * Lets the user choose muscle focus areas by tapping any of twelve view pairs, where a pair's
 * position in muscleViews is the area index that gets stored. The starting selection comes from
 * saved state, then from the user_model extra in edit mode, then from the onboarding draft, and
 * onSaveInstanceState carries it through recreation. In edit mode the button reads Save, sends the
 * list to MyProfileViewModel and finishes. In onboarding it stores the list in UserDraftHolder and
 * opens the equipment screen. updateSelection keeps both views of each pair, and the button's
 * enabled state, in step with selectedFocus.
 */
package com.valledex.gymworkout.ui.component.musclefocus

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.util.setDebouncedClickListener as setDebouncedClick
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.component.equipment.SelectEquipmentActivity as EquipmentHeroActivity
import com.valledex.gymworkout.ui.component.setup.SetupStepActivity
import com.bumptech.glide.Glide
import app.ui.dialog.UserDraftHolder
import databinding.ActivityMuscleFocusBinding
import app.myprofile.MyProfileViewModel
import app.util2.IntentExtras
import app.util2.gone

class MuscleFocusActivity : SetupStepActivity() {

    /**
     * The getter reads bindingLazy, so the layout is inflated on the first read and every later
     * read returns that same binding.
     */
    private val binding: ActivityMuscleFocusBinding get() = bindingLazy.value
    private val bindingLazy = lazy { ActivityMuscleFocusBinding.inflate(layoutInflater) }

    private val viewModel: MyProfileViewModel by viewModels()

    /**
     * The user_model extra of edit mode, read once on first access; null in onboarding.
     */
    private val user: User? by lazy { IntentExtras.getUser(intent) }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Holds indices 0 to 11 into muscleViews. A toggle adds an index only when it is absent, so
     * the list never holds duplicates.
     */
    private var selectedFocus: List<Int> = emptyList()

    /**
     * The order of this list sets each area's index, so reordering the pairs changes what stored
     * indices mean.
     */
    private val muscleViews by lazy {
        listOf(
            binding.prgChestLeft to binding.prgChestRight,
            binding.prgTricepsLeft to binding.tvTriceps,
            binding.prgAbdomenLeft to binding.tvAbdomen,
            binding.prgShoulderLeft to binding.tvShoulders,
            binding.prgBicepsLeft to binding.tvBiceps,
            binding.prgBackLeft to binding.tvBackRight,
            binding.prgLowerBackLeft to binding.tvLowerBack,
            binding.prgForearmLeft to binding.tvForearm,
            binding.prgQuadsLeft to binding.tvQuads,
            binding.prgHipsLeft to binding.tvHips,
            binding.prgGlutesLeft to binding.tvGlutesRight,
            binding.prgCalvesLeft to binding.tvCalves
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolBar)

        // Sources in order: the saved draft after recreation, then the edited user's list, then
        // the onboarding draft. toList makes a copy, so the source list is not shared.
        selectedFocus = (savedInstanceState
            ?.getIntegerArrayList("focus_area_draft")
            ?: user?.muscleFocusMul
            ?: UserDraftHolder.currentUser.muscleFocusMul).toList()

        if (user != null) {
            binding.toolBar.title = getString(R.string.lb_muscle_focus)
            binding.sbProgress.gone()
            binding.tvTitlePage.gone()
            binding.tvNext.text = getString(R.string.lb_save)
        }

        // A gender of true loads the man drawable and false loads the woman one, taken from the
        // edited user or, if there is none, from the draft.
        Glide.with(this).load(
            if ((user ?: UserDraftHolder.currentUser).gender) {
                R.drawable.ic_muscle_man
            } else {
                R.drawable.ic_muscle_woman
            }
        ).into(binding.imgMuscle)

        muscleViews.forEachIndexed { index, (leftView, rightView) ->
            val onClick = {
                selectedFocus = if (index in selectedFocus) selectedFocus - index else selectedFocus + index
                updateSelection()
            }
            leftView.setOnClickListener {
                onClick()
            }
            rightView.setOnClickListener {
                onClick()
            }
        }
        updateSelection()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Copied into an ArrayList because putIntegerArrayList takes an ArrayList.
        outState.putIntegerArrayList("focus_area_draft", ArrayList(selectedFocus))
        super.onSaveInstanceState(outState)
    }

    override fun initData() {
        binding.tvNext.setDebouncedClick {
            // The edit path saves and closes without touching the onboarding draft.
            if (user != null) {
                viewModel.updateMuscleFocuses(selectedFocus)
                finish()
                return@setDebouncedClick Unit
            }
            UserDraftHolder.currentUser.muscleFocusMul = selectedFocus
            startActivity(Intent(this, EquipmentHeroActivity::class.java))
        }
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun setupListeners() {
    }

    fun updateSelection() {
        muscleViews.forEachIndexed { index, (lView, rView) ->
            lView.isSelected = index in selectedFocus
            rView.isSelected = index in selectedFocus
        }
        // Enabled only when at least one area is chosen and the set differs from the edited
        // user's, ignoring order; for a user with [2, 4], choosing [4, 2] leaves it disabled. In
        // onboarding user is null, so any non-empty selection enables it.
        binding.tvNext.isEnabled =
            selectedFocus.isNotEmpty() && selectedFocus.toSet() != user?.muscleFocusMul?.toSet()
    }
}
