/*
 * Setup step where the user picks one of three equipment options and moves on. onCreate builds the
 * fixed option list and gives it to a single-choice adapter whose callback is
 * ActionHandler(binding, 5). initData connects tvNext to onNextScreen, which runs ActionRouter
 * case 3 with the same binding.
 */
package com.valledex.gymworkout.ui.component.equipment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valledex.gymworkout.data.model.EquipmentImage
import com.valledex.gymworkout.ui.component.setup.SetupStepActivity
import app.ui.dialog.ExerciseCatalog
import databinding.ActivityEquipmentBinding
import app.equipment.SingleChoiceAdapter as ExerciseAdapter
import app.exercise.adapter.ActionRouter
import app.list.ActionHandler
import app.util.setDebouncedClickListener as setOnSafeClickListener

class SelectEquipmentActivity : SetupStepActivity() {

    private val binding by lazy { ActivityEquipmentBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar comes from the lazily inflated binding, so the views exist here before
        // initViews sets them as content.
        setSupportActionBar(binding.toolbar)

        val catalogItems = ExerciseCatalog
        val itemEquipments = arrayListOf(
            EquipmentImage(2131165847, 2131821418, false),
            EquipmentImage(2131165724, 2131820672, false),
            EquipmentImage(2131165713, 2131820612, false)
        )

        // The callback (ActionHandler 5) keeps the picked equipment in the draft and enables Next;
        // nothing here disables it again.
        binding.recyclerView.adapter = ExerciseAdapter(this, itemEquipments, ActionHandler(binding, 5))

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun setupListeners() {
    }

    /** Goes on to the plan builder with the draft user (ActionRouter case 3). */
    fun onNextScreen() {
        // ActionRouter is invoked as a function right after it is built; it gets the binding and
        // this activity.
        ActionRouter(3, binding, this)()
    }

    override fun initData() {
        binding.apply {
            // The debounced listener lets rapid repeated taps on Next call onNextScreen only once.
            tvNext.setOnSafeClickListener {
                onNextScreen()
            }
        }
    }
}
