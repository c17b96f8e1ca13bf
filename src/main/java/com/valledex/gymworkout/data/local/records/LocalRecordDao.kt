/*
 * Room DAO for saved workout sessions (RecordTraining) and their exercise records (RecordWorkout):
 * inserts, deletes, full-table reads and a lookup by id.
 */
package com.valledex.gymworkout.data.local.records

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.RecordWorkout

@Dao
interface LocalRecordDao {
    @Insert
    fun insertRecordWorkout(workout: RecordWorkout)

    @Insert
    fun insertRecordsWorkout(list: List<RecordWorkout>)

    @Insert
    fun insertRecordTraining(training: RecordTraining)

    @Delete
    fun deleteRecordTraining(training: RecordTraining)

    @Query("DELETE FROM RecordTraining")
    fun deleteAll()

    @Query("SELECT * FROM RecordTraining")
    fun getAllRecordTraining(): List<RecordTraining>

    @Query("SELECT * FROM RecordWorkout")
    fun getAllRecordWorkout(): List<RecordWorkout>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM RecordWorkout WHERE id = :id")
    fun getRecordWorkoutById(id: Int): RecordWorkout?
}
