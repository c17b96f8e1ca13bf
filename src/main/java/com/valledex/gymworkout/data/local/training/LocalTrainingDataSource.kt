/*
 * Exposes the training DAO as a TrainingsRepositoryDataSource. Each suspend call is forwarded
 * unchanged to the blocking DAO method, which runs on whatever thread the calling coroutine is
 * using.
 */
package com.valledex.gymworkout.data.local.training

import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.repository.training.TrainingsRepositoryDataSource

class LocalTrainingDataSource(
    private val dao: LocalTrainingDao
) : TrainingsRepositoryDataSource {
    override suspend fun getAllTraining(): List<TrainingExercise> {
        return dao.getAllTraining()
    }

    override suspend fun insertTraining(exercise: TrainingExercise) {
        dao.insertTraining(exercise)
    }

    override suspend fun deleteTraining(exercise: TrainingExercise) {
        dao.deleteTraining(exercise)
    }

    override suspend fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * oldTitle is non-null here even though the DAO method also accepts null.
     */
    override suspend fun reNameTraining(oldTitle: String, newTitle: String?) {
        dao.reNameTraining(oldTitle, newTitle)
    }

}
