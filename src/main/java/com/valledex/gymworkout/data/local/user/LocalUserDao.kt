package com.valledex.gymworkout.data.local.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valledex.gymworkout.data.model.User

@Dao
interface LocalUserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: User)

    @Update
    fun updateUser(user: User)

    @Query("DELETE FROM User")
    fun deleteAll()

    /** The row with the highest id, or null when the table is empty. */
    @Query("SELECT * FROM User ORDER BY id DESC LIMIT 1")
    fun getUser(): User?
}
