/*
 * Implements RecordsRepositoryDataSource by forwarding every call unchanged to LocalRecordDao. Its
 * suspend functions do no dispatcher switching of their own, so the DAO's blocking calls run on
 * whatever thread the calling coroutine uses, and results and exceptions come straight from the
 * DAO.
 */
package com.valledex.gymworkout.data.local.records

import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.RecordWorkout
import com.valledex.gymworkout.data.repository.records.RecordsRepositoryDataSource

class LocalRecordDataSource(
    private val dao: LocalRecordDao
): RecordsRepositoryDataSource {
    override suspend fun getAllRecordWorkout(): List<RecordWorkout> {
        return dao.getAllRecordWorkout()
    }

    override suspend fun getAllRecordTraining(): List<RecordTraining> {
        return dao.getAllRecordTraining()
    }

    override suspend fun insertRecordWorkout(workout: RecordWorkout) {
        dao.insertRecordWorkout(workout)
    }

    override suspend fun insertRecordTraining(training: RecordTraining) {
        dao.insertRecordTraining(training)
    }

    override suspend fun deleteRecordTraining(record: RecordTraining) {
        dao.deleteRecordTraining(record)
    }

    /**
     * Passes the whole list in one call rather than inserting records one by one here.
     */
    override suspend fun insertRecordsWorkout(
        records: List<RecordWorkout>
    ) {
        return dao.insertRecordsWorkout(records)
    }

    /**
     * Clears whatever the DAO's deleteAll removes; with LocalRecordDao_Impl that is the
     * RecordTraining table only.
     */
    override suspend fun deleteAll() {
        dao.deleteAll()
    }
}
