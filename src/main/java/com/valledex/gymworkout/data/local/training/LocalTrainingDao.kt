/*
 * Room DAO for the user's saved custom workouts (TrainingExercise rows): add, delete, clear, list
 * and rename.
 */
package com.valledex.gymworkout.data.local.training

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.valledex.gymworkout.data.model.TrainingExercise

@Dao
interface LocalTrainingDao {
    @Insert
    fun insertTraining(exercise: TrainingExercise)

    @Delete
    fun deleteTraining(exercise: TrainingExercise)

    @Query("DELETE FROM TrainingExercise")
    fun deleteAll()

    @Query("SELECT * FROM TrainingExercise")
    fun getAllTraining(): List<TrainingExercise>

    /** Renames every workout titled oldTitle. */
    @Query("UPDATE TrainingExercise SET title = :newTitle WHERE title = :oldTitle")
    fun reNameTraining(oldTitle: String?, newTitle: String?)
}
