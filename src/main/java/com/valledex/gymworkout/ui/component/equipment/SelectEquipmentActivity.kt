package com.valledex.gymworkout.ui.component.equipment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valledex.gymworkout.data.model.EquipmentImage
import com.valledex.gymworkout.ui.component.setup.SetupStepActivity
import app.ui.dialog.ExerciseCatalog
import databinding.ActivityEquipmentBinding
import equipmentlist.ExerciseAdapter
import extension.setOnSafeClickListener

class SelectEquipmentActivity : SetupStepActivity() {

    private val binding by lazy { ActivityEquipmentBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        val catalogItems = ExerciseCatalog.items
        // All three options start unselected.
        val itemEquipments = arrayListOf(
            EquipmentImage(2131165847, 2131821418, false),
            EquipmentImage(2131165724, 2131820672, false),
            EquipmentImage(2131165713, 2131820612, false)
        )

        // The callback only ever enables Next; nothing here disables it again.
        binding.recyclerView.adapter = ExerciseAdapter(this, itemEquipments) {
            binding.tvNext.isEnabled = true
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun setupListeners() {
    }

    override fun initData() {
        binding.apply {
            tvNext.setOnSafeClickListener {
                onNextScreen()
            }
        }
    }
}
