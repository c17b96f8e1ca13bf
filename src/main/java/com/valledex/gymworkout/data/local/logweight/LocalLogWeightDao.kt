/*
 * Room DAO for logged body weights: add one entry, read every entry, or clear the table.
 */
package com.valledex.gymworkout.data.local.logweight

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.valledex.gymworkout.data.model.LogWeight

@Dao
interface LocalLogWeightDao {
    @Insert
    fun insertLog(log: LogWeight)

    @Query("SELECT * FROM LogWeight")
    fun getAllLog(): List<LogWeight>

    @Query("DELETE FROM LogWeight")
    fun deleteAll()
}
