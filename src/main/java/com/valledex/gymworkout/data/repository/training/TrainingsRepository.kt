/*
 * Repository layer for saved training exercises that implements TrainingsRepositoryDataSource over
 * LocalTrainingDataSource, so callers get the local source's results and exceptions as they are.
 */
package com.valledex.gymworkout.data.repository.training

import com.valledex.gymworkout.data.local.training.LocalTrainingDataSource
import com.valledex.gymworkout.data.model.TrainingExercise

/**
 * Passes every call straight to the local data source, with no caching or transformation.
 */
class TrainingsRepository(
    private val localRepository: LocalTrainingDataSource,
) : TrainingsRepositoryDataSource {
    override suspend fun getAllTraining(): List<TrainingExercise> = localRepository.getAllTraining()

    override suspend fun insertTraining(exercise: TrainingExercise) =
        localRepository.insertTraining(exercise)

    override suspend fun deleteTraining(exercise: TrainingExercise) =
        localRepository.deleteTraining(exercise)

    override suspend fun deleteAll() = localRepository.deleteAll()

    /**
     * A null newTitle is forwarded unchanged, and this layer checks neither title.
     */
    override suspend fun reNameTraining(oldTitle: String, newTitle: String?) =
        localRepository.reNameTraining(oldTitle, newTitle)
}
