/*
 * Holds one workout session, where exercisesData is the list on screen and
 * trainingExercise.workoutExercises is set to a copy of it after each change. Each set-marking
 * method first copies every exercise through copyExercise, edits the copies, writes them into the
 * training and then publishes them. notifyFirstUndone then decides recordsState. markNextSet and
 * markAllSets work on the exercise at currentIndex and move it forward. trainingExercise is
 * lateinit, so it must be assigned before any method that writes it, and only saveTrainingRecords
 * checks for that. The picker state lives in postExercisesList, allExercises and
 * selectedExercises.
 */
package app.practice.tutorial

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.dialog.PreferenceStore
import base.BaseViewModel
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.RecordWorkout
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PracticeWorkoutViewModel(application: Application) : BaseViewModel(application) {

    @JvmField
    val exercisesData = MutableLiveData<MutableList<WorkoutExercise>>()
    /** True once every set of every exercise is done. */
    @JvmField
    val recordsState = MutableLiveData<Boolean>()
    /**
     * Holds true when at least one exercise has a done set; it is set in
     * updateExercisesInTraining.
     */
    @JvmField
    val selectionState = MutableLiveData<Any>()
    val progressState = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Any>()
    private var exercises: ArrayList<Any> = arrayListOf()

    lateinit var trainingExercise: TrainingExercise
    lateinit var recordTraining: RecordTraining

    val preferenceStore = PreferenceStore(application)

    /** The catalog for the add / replace picker, sorted with its section letters. */
    var postExercisesList: MutableList<WorkoutExercise> = mutableListOf()
    /** What the picker lists: the catalog, or the result of a search or filter. */
    val allExercises = MutableLiveData<MutableList<WorkoutExercise>>()
    /**
     * This is the same LiveData object as allExercises, so observers of either one see the same
     * values.
     */
    val searchResults: MutableLiveData<MutableList<WorkoutExercise>> get() = allExercises
    val selectedExercises = MutableLiveData<MutableList<WorkoutExercise>>()

    val workoutExercises: ArrayList<WorkoutExercise>
        get() {
            // Each read builds a new ArrayList from the catalog, but the items in it are shared.
            val workoutExerciseList = ArrayList<WorkoutExercise>()
            postExercisesList.forEach { item ->
                if (item is WorkoutExercise) {
                    workoutExerciseList.add(item)
                }
            }
            return workoutExerciseList
        }

    private var setCounter = 0
    /**
     * The index of the exercise that markNextSet and markAllSets work on; in this class it only
     * increases.
     */
    @JvmField
    var currentIndex = 0

    /** Publishes the exercises of the workout (from a background thread). */
    fun postExercises(items: MutableList<WorkoutExercise>) {
        // postValue may be called off the main thread; observers get the value on the main thread,
        // and if several posts land before dispatch, only the last is delivered.
        exercisesData.postValue(items)
    }

    /** Keeps the training in step with the list shown and refreshes the done state. */
    fun updateExercisesInTraining() {
        val list = exercisesData.value ?: return
        // The training gets its own list object, but the exercises in it are the same objects.
        trainingExercise.workoutExercises = list.toMutableList()
        notifyFirstUndone(list) { allDone, _ ->
            recordsState.value = allDone
        }
        selectionState.value = list.any { it.doneIndexes.isNotEmpty() }
    }

    /** Adds the exercises ticked in the picker to the end of the workout. */
    fun addSelectedExercises() {
        val picked = selectedExercises.value ?: return
        val list = (exercisesData.value ?: mutableListOf()).toMutableList()
        // Picked items are copied, so the workout's entries are separate from the catalog objects;
        // the originals are then unticked and the selection cleared.
        picked.forEach { list.add(copyExercise(it).apply { isSelected = false }) }
        picked.forEach { it.isSelected = false }
        selectedExercises.value = mutableListOf()
        trainingExercise.workoutExercises = list.toMutableList()
        // Uses setValue, so this must run on the main thread.
        exercisesData.value = list
    }

    fun launchMarkNextSet() {
        // Runs on Main so that markNextSet may use setValue; markNextSet also calls this again to
        // move on to the next exercise.
        viewModelScope.launch(Dispatchers.Main) {
            markNextSet()
        }
    }

    private fun markNextSet() {
        // Every exercise is copied, so the objects in the previous published list are left
        // unchanged.
        val updated = exercisesData.value?.map { copyExercise(it) }?.toMutableList() ?: return
        if (currentIndex < updated.size) {
            val ex = updated[currentIndex]
            // The next set follows the highest done index; for example, done [0,1] with 4 sets
            // gives 2, while done [0,2] with 3 sets gives 3, which is past the end, so the scan
            // below picks 1.
            var nextSetIndex = if (ex.doneIndexes.isEmpty()) 0 else ex.doneIndexes.max() + 1

            if (nextSetIndex >= ex.sets.size) {
                // No set after the last done one: take the first set not done yet,
                // or move on to the next exercise when every set is done
                val onFirstUndoneSet: (Boolean, Int) -> Unit = { found, index ->
                    if (found) {
                        nextSetIndex = index
                        ex.sets[index].isSelected = true
                    } else {
                        currentIndex += 1
                        // Starts a new pass for the next exercise, while this pass goes on with
                        // the same exercise: nextSetIndex stays past the end, so nothing is added,
                        // and the unchanged copy is still published.
                        launchMarkNextSet()
                    }
                }
                run {
                    ex.sets.forEachIndexed { index, _ ->
                        if (!ex.doneIndexes.contains(index)) {
                            onFirstUndoneSet(true, index)
                            // Leaves the run block at the first undone set, so the not-found call
                            // below is skipped.
                            return@run
                        }
                    }
                    onFirstUndoneSet(false, -1)
                }
            } else if (!ex.sets[nextSetIndex].isSelected) {
                ex.sets[nextSetIndex].isSelected = true
            }
            // In the all-done case nextSetIndex is still past the end, so this check keeps an
            // invalid index out of doneIndexes.
            if (nextSetIndex < ex.sets.size) {
                ex.doneIndexes.add(nextSetIndex)
            }

            notifyFirstUndone(updated) { allDone, _ ->
                recordsState.value = allDone
            }

            trainingExercise.workoutExercises = updated.toMutableList()
            // Set directly because this runs on the main thread.
            exercisesData.value = updated
        } else {
            notifyFirstUndone(updated) { allDone, _ ->
                recordsState.value = allDone
            }
        }
    }

    fun removeExercise(exercise: WorkoutExercise) {
        viewModelScope.launch(Dispatchers.IO) {
            // Edits the list object that exercisesData already holds and posts it because this
            // runs on IO; remove drops only the first element equal to the argument.
            val exercises = exercisesData.value ?: mutableListOf()
            exercises.remove(exercise)
            trainingExercise.workoutExercises = exercises.toMutableList()
            exercisesData.postValue(exercises)
        }
    }

    fun markAllSets() {
        viewModelScope.launch(Dispatchers.IO) {
            val updated = exercisesData.value?.map { copyExercise(it) }?.toMutableList() ?: return@launch
            if (currentIndex < updated.size) {
                val ex = updated[currentIndex]
                // For example, 3 sets with done [1] become done [0,1,2] with every set selected,
                // and currentIndex moves on. A fully done exercise leaves the index as it is and
                // only refreshes recordsState.
                if (ex.sets.size != ex.doneIndexes.size) {
                    ex.doneIndexes.clear()
                    ex.doneIndexes.addAll(ex.sets.indices)
                    ex.sets.forEach { it.isSelected = true }
                    currentIndex += 1
                    trainingExercise.workoutExercises = updated.toMutableList()
                    exercisesData.postValue(updated)
                }
                notifyFirstUndone(updated) { allDone, _ ->
                    recordsState.postValue(allDone)
                }
            } else {
                notifyFirstUndone(updated) { allDone, _ ->
                    recordsState.postValue(allDone)
                }
            }
        }
    }

    private suspend fun saveRecords(records: List<RecordWorkout>) {
        // The training record is inserted before its per-exercise records.
        recordsRepository.insertRecordTraining(recordTraining)
        recordsRepository.insertRecordsWorkout(records)
    }

    /**
     * Does nothing if trainingExercise was never assigned. Only exercises with at least one done
     * set are kept, and each becomes a RecordWorkout with id 0, its name resolved from the
     * exerciseName string resource, and a new list of its sets.
     */
    fun saveTrainingRecords(context: Context, endTime: Long, startTime: Long) {
        if (this::trainingExercise.isInitialized) {
            val workoutExercisesWithSets = trainingExercise.workoutExercises.toList()
                .filter { it.doneIndexes.isNotEmpty() }

            val recordWorkouts = workoutExercisesWithSets.map { exercise ->
                RecordWorkout(
                    0,
                    exercise.id,
                    context.getString(exercise.exerciseName),
                    startTime,
                    endTime,
                    exercise.typeEquipment,
                    exercise.sets.toMutableList()
                )
            }.toMutableList()

            workoutExercisesWithSets.forEach { it.sets = it.sets.toMutableList() }
            trainingExercise.workoutExercises = workoutExercisesWithSets.toMutableList()
            // totalTime receives endTime exactly as passed in.
            recordTraining = RecordTraining(
                dayTime = startTime,
                totalTime = endTime,
                trainingExercise = trainingExercise
            )
            // recordTraining is assigned before this coroutine starts, so saveRecords reads the
            // new value.
            viewModelScope.launch(Dispatchers.IO) {
                saveRecords(recordWorkouts)
            }
        }
    }

    companion object {
        /**
         * Sets are copied one by one with copy() and doneIndexes gets a new list, so editing
         * either on the copy does not reach the original.
         */
        fun copyExercise(ex: WorkoutExercise): WorkoutExercise = WorkoutExercise(
            id = ex.id,
            type = ex.type,
            isShowMemo = ex.isShowMemo,
            restTimer = ex.restTimer,
            enableRest = ex.enableRest,
            memo = ex.memo,
            typeEquipment = ex.typeEquipment,
            image = ex.image,
            exerciseName = ex.exerciseName,
            sets = ex.sets.map { it.copy() }.toMutableList(),
            idWorkoutExerciseDetail = ex.idWorkoutExerciseDetail,
            doneIndexes = ex.doneIndexes.toMutableList(),
            isSelected = ex.isSelected
        )

        // Reports the first exercise with unfinished sets, or (true, -1) when all are finished
        @JvmStatic
        fun notifyFirstUndone(
            updated: MutableList<WorkoutExercise>,
            callback: (Boolean, Index: Int) -> Unit
        ) {
            // For example, exercises with 3 of 3 and 1 of 4 sets done give (false, 1); an empty
            // list gives (true, -1). The return leaves notifyFirstUndone itself because
            // forEachIndexed is inline.
            updated.forEachIndexed { index, exercise ->
                if (exercise.doneIndexes.size < exercise.sets.size) {
                    callback.invoke(false, index)
                    return
                }
            }
            callback.invoke(true, -1)
        }
    }
}
