/*
 * Implements RecordsRepositoryDataSource for training and workout records by forwarding every call
 * unchanged to LocalRecordDataSource. Results, ordering and failures are whatever that local
 * source produces.
 */
package com.valledex.gymworkout.data.repository.records

import com.valledex.gymworkout.data.local.records.LocalRecordDataSource
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.RecordWorkout

class RecordsRepository(
    private val localRepository: LocalRecordDataSource,
) : RecordsRepositoryDataSource {

    override suspend fun getAllRecordTraining(): List<RecordTraining> =
        localRepository.getAllRecordTraining()

    override suspend fun insertRecordTraining(dataSource: RecordTraining) =
        localRepository.insertRecordTraining(dataSource)

    override suspend fun deleteRecordTraining(dataSource: RecordTraining) =
        localRepository.deleteRecordTraining(dataSource)

    override suspend fun getAllRecordWorkout(): List<RecordWorkout> =
        localRepository.getAllRecordWorkout()

    override suspend fun insertRecordWorkout(dataSource: RecordWorkout) =
        localRepository.insertRecordWorkout(dataSource)

    /**
     * This is the batch form of insertRecordWorkout; the whole list goes to the local source in
     * one call rather than being looped over here.
     */
    override suspend fun insertRecordsWorkout(dataSource: List<RecordWorkout>) =
        localRepository.insertRecordsWorkout(dataSource)

    /**
     * This is a single delegated call; which records it clears is decided by the local source.
     */
    override suspend fun deleteAll() = localRepository.deleteAll()
}
