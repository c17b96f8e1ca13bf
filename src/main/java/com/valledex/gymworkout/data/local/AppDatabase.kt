package com.valledex.gymworkout.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.valledex.gymworkout.data.local.logweight.LocalLogWeightDao
import com.valledex.gymworkout.data.local.records.LocalRecordDao
import com.valledex.gymworkout.data.local.training.LocalTrainingDao
import com.valledex.gymworkout.data.local.user.LocalUserDao

/**
 * The app's Room database (schema version 2, built by AppDatabase_Impl). One instance per
 * Application, opened on first use. The DAOs block, and the repositories call them from the
 * callers' coroutines, so main thread queries are allowed.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun localRecordDao(): LocalRecordDao

    abstract fun localUserDao(): LocalUserDao

    abstract fun localLogWeightDao(): LocalLogWeightDao

    abstract fun localTrainingDao(): LocalTrainingDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /** The Application the instance was opened for; a new Application opens its own. */
        private var owner: Context? = null

        fun getDatabase(context: Context): AppDatabase = synchronized(this) {
            val app = context.applicationContext
            instance?.takeIf { owner === app } ?: Room.databaseBuilder(
                app,
                AppDatabase::class.java,
                "gym_workout_database",
            ).allowMainThreadQueries().build().also {
                instance = it
                owner = app
            }
        }
    }
}
