/*
 * Shows one saved workout record, passed in the intent under "record_training": its title, total
 * time, date and its list of exercises, with ways to rename or delete it. onCreate fills the views
 * from the record and stores it in the view model, initViews sets the content view, and initData
 * wires the back button and the cdbDelete toggle. isFlagSet is shared between that toggle and the
 * rename dialog: showRenameDialog clears it, and the dialog's dismiss listener copies the typed
 * name into the title only if it is true at that moment. Deleting from the menu asks for
 * confirmation, deletes through the view model in lifecycleScope, then finishes.
 */
package com.valledex.gymworkout.ui.component.detailhistory

import app.workout.adapter.WorkoutAdapter
import android.os.Build
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.callbacks.MultiplexTextWatcher
import app.exercise.adapter.ActionClickListener
import app.exercise.adapter.TextFieldAction
import com.google.firebase.messaging.l_2
import kotlinx.coroutines.launch
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.ui.base.BaseActivity
import databinding.ActivityDetailHistoryBinding
import dialogbinding.DialogDeleteHistoryBinding
import format.TimeFormatter
import helper.ActivityHelper
import historydetail.DetailHistoryViewModel

class DetailHistoryActivity : BaseActivity() {

    /**
     * Inflated on first use, so onCreate and initViews work on the same view tree whichever
     * touches it first.
     */
    private val binding by lazy { ActivityDetailHistoryBinding.inflate(layoutInflater) }
    val viewModel: DetailHistoryViewModel by viewModels()
    /**
     * Flipped by each cdbDelete click and cleared each time the rename dialog opens; the rename
     * dialog's dismiss listener reads it to decide whether the new name is applied.
     */
    var isFlagSet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getParcelableExtra overload, older versions the generic
        // one; if the extra is absent the result is null, no view is filled and viewModel.training
        // is never assigned here.
        val recordTraining = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("record_training", RecordTraining::class.java)
        } else {
            intent.getParcelableExtra<RecordTraining>("record_training")
        }
        binding.apply {
            recordTraining?.let {
                viewModel.training = it
                tvTitle.text = it.trainingExercise.title
                // The identity map copies the exercises into a new list, and ArrayList copies
                // again for the adapter, so the adapter never holds the record's own list.
                val workoutList = it.trainingExercise.workoutExercises.map { exercise -> exercise }.toMutableList()
                // Durations above 3,600,000 ms (one hour) use the "HH:mm:ss" pattern, shorter ones
                // "mm:ss".
                val timeString = if (it.totalTime > 3_600_000L) TimeFormatter.formatDuration(it.totalTime, "HH:mm:ss") else TimeFormatter.formatDuration(it.totalTime, "mm:ss")
                tvTimeTotal.text = timeString
                // The date is shown as hour:minute followed by short month and day, for example
                // "18:05 Mar 07".
                tvDate.text = TimeFormatter.formatDate(it.dayTime, "HH:mm MMM dd")
                // Tapping the name renames the record.
                tvTitle.setOnClickListener { showRenameDialog() }
                rvWorkout.apply {
                    adapter = WorkoutAdapter(context, null, ArrayList(workoutList))
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                }
            }
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    override fun initViews() {
        setContentView(binding.root)
    }

    override fun initData() {
        binding.btnBack.setOnClickListener {
           finish()
        }

        binding.cdbDelete.setOnClickListener {
            isFlagSet = !isFlagSet
        }
    }

    override fun setupListeners() {
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_history_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // Only the first event of a press (repeatCount 0) is handled here; auto-repeat events
            // from a held key fall through to super.
            ActivityHelper.performBack(this, true) { finish() }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.menu_delete_history){
            val itemBinding = DialogDeleteHistoryBinding.inflate(LayoutInflater.from(this))
            AlertDialog.Builder(this, R.style.DialogTheme).apply {
                setCustomTitle(itemBinding.clTitleDialog)
                create().apply {
                    itemBinding.tvCancelDialog.setOnClickListener {
                        this.dismiss()
                    }
                    itemBinding.tvDeleteDialog.setOnClickListener {
                        // The dismiss listener is attached only once Delete is tapped, so Cancel
                        // closes the dialog without leaving the screen, while a completed delete
                        // dismisses and then finishes.
                        setOnDismissListener { finish() }
                        lifecycleScope.launch {
                            // Uses the id of the training stored in onCreate; dismiss runs only
                            // after deleteRecordById returns inside the coroutine.
                            viewModel.deleteRecordById(viewModel.training.id, true)
                            dismiss()
                        }
                    }
                }.show()
            }
            return true
        }


        return super.onOptionsItemSelected(item)
    }

    /** The rename dialog: Save stores the new name (ActionClickListener 9), then shown as the title. */
    private fun showRenameDialog() {
        val rename = l_2.w(LayoutInflater.from(this))
        val dialog = AlertDialog.Builder(this, R.style.DialogTheme).setView(rename.b).create()
        val input = rename.c as EditText
        input.setText(binding.tvTitle.text)
        // Watches the name field while it is edited; the 2 and 0 are passed as given.
        input.addTextChangedListener(MultiplexTextWatcher(TextFieldAction(rename, 2), 0))
        (rename.d as TextView).setOnClickListener { dialog.dismiss() }
        (rename.e as TextView).setOnClickListener(ActionClickListener(this, rename, dialog, 9))
        dialog.setOnDismissListener { if (isFlagSet) binding.tvTitle.text = input.text }
        // Cleared before showing, so a value left over from an earlier toggle does not apply the
        // name unless it is set again while this dialog is open.
        isFlagSet = false
        dialog.show()
    }

    override fun handleBackPressed(): Boolean {
        // Same back handling as the hardware Back key in onKeyDown.
        ActivityHelper.performBack(this, true) { finish() }
       return true
    }
}
