/*
 * Suspending contract for two kinds of records, workouts and trainings: both can be read in full
 * and inserted one at a time, workouts can also be inserted as a list, trainings can be deleted
 * one by one, plus deleteAll.
 */
package com.valledex.gymworkout.data.repository.records

import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.RecordWorkout

interface RecordsRepositoryDataSource {
    suspend fun getAllRecordWorkout(): List<RecordWorkout>

    suspend fun getAllRecordTraining(): List<RecordTraining>

    suspend fun insertRecordWorkout(workout: RecordWorkout)

    suspend fun insertRecordTraining(training: RecordTraining)

    suspend fun deleteRecordTraining(record: RecordTraining)

    suspend fun insertRecordsWorkout(records: List<RecordWorkout>)

    suspend fun deleteAll()
}
