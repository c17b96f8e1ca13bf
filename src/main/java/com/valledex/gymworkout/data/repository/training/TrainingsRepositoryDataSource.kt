/*
 * Suspending contract for training exercises: read all, insert, delete one or all, and rename by
 * old title to a new title that may be null.
 */
package com.valledex.gymworkout.data.repository.training

import com.valledex.gymworkout.data.model.TrainingExercise

interface TrainingsRepositoryDataSource {
    suspend fun getAllTraining(): List<TrainingExercise>

    suspend fun insertTraining(exercise: TrainingExercise)

    suspend fun deleteTraining(exercise: TrainingExercise)

    suspend fun deleteAll()

    suspend fun reNameTraining(oldTitle: String, newTitle: String?)
}
