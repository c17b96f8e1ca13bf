/*
 * Defines the concrete Room database behind AppDatabase: it creates, drops, validates and clears
 * eight tables and gives out one DAO object per DAO interface. createOpenHelper wraps a
 * RoomOpenHelper delegate in a SupportSQLiteOpenHelper. The delegate creates the tables on a new
 * file and drops them on a destructive migration. On every open it stores the connection and
 * starts invalidation tracking before it notifies the registered callbacks. onValidateSchema
 * compares the tables on disk with the expected column layout, one table at a time. The same eight
 * table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table added to the schema has to be added to
 * all five together.
 */
package com.valledex.gymworkout.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.valledex.gymworkout.data.local.logweight.LocalLogWeightDao
import com.valledex.gymworkout.data.local.logweight.LocalLogWeightDao_Impl
import com.valledex.gymworkout.data.local.records.LocalRecordDao
import com.valledex.gymworkout.data.local.records.LocalRecordDao_Impl
import com.valledex.gymworkout.data.local.training.LocalTrainingDao
import com.valledex.gymworkout.data.local.training.LocalTrainingDao_Impl
import com.valledex.gymworkout.data.local.user.LocalUserDao
import com.valledex.gymworkout.data.local.user.LocalUserDao_Impl

/**
 * Room entry point for the app's local storage. The inherited members used here (mCallbacks,
 * mDatabase, openHelper and the transaction calls) come from the superclass chain, and the
 * overrides below configure them.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO is built on first access through Kotlin's lazy, which is synchronized by default.
     * Concurrent callers therefore share one instance bound to this database, and all four DAO
     * fields follow the same pattern.
     */
    private val _localRecordDao: Lazy<LocalRecordDao> = lazy {
        LocalRecordDao_Impl(this)
    }

    private val _localUserDao: Lazy<LocalUserDao> = lazy {
        LocalUserDao_Impl(this)
    }

    private val _localLogWeightDao: Lazy<LocalLogWeightDao> = lazy {
        LocalLogWeightDao_Impl(this)
    }

    private val _localTrainingDao: Lazy<LocalTrainingDao> = lazy {
        LocalTrainingDao_Impl(this)
    }

    /**
     * Returns the helper Room uses for its connections. The RoomOpenHelper built below becomes the
     * SQLite callback, and the factory taken from the configuration builds the actual helper under
     * the configured database name.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two strings that follow the delegate are the identity hashes RoomOpenHelper checks
        // against room_master_table. The first must equal the value that createAllTables inserts.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(2) {
            // Runs on a brand-new database file. Every statement uses IF NOT EXISTS, so running it
            // again over tables that already exist neither fails nor alters them.
            public override fun createAllTables(connection: SupportSQLiteDatabase) {
                // Most tables use an AUTOINCREMENT integer key, so SQLite keeps a counter for each
                // of them and never reuses an id, even after rows are deleted.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `RecordWorkout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idWorkoutExercise` INTEGER NOT NULL, `nameWorkout` TEXT NOT NULL, `dayTime` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `equipment` TEXT NOT NULL, `sets` TEXT NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `RecordTraining` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayTime` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `trainingExercise` TEXT NOT NULL)")
                // Every identifier is backquoted, which is what allows a table named Set and a
                // column named set even though SET is an SQL keyword.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `Set` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `set` INTEGER NOT NULL, `rep` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `LogWeight` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `weightKg` REAL NOT NULL, `weightLbs` REAL NOT NULL)")
                // Here id comes last in the column list, unlike the other tables. This does not
                // affect validation, because the expected columns are held in a map keyed by name.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `TrainingExercise` (`title` TEXT NOT NULL, `image` TEXT NOT NULL, `workoutExercises` TEXT NOT NULL, `typeEquipment` TEXT NOT NULL, `imageHeader` TEXT NOT NULL, `created` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                // User declares its key as a table constraint and without AUTOINCREMENT, unlike
                // the other seven tables, so SQLite keeps no sequence counter for it.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `goal` TEXT NOT NULL, `muscleFocus` INTEGER NOT NULL, `height` REAL NOT NULL, `weight` REAL NOT NULL, `targetWeight` REAL NOT NULL, `bmi` REAL NOT NULL, `targetBmi` REAL NOT NULL, `fitnessLevel` TEXT NOT NULL, `equipment` TEXT NOT NULL, `muscleFocusMul` TEXT NOT NULL, `weightUnit` INTEGER NOT NULL, `tarWeightUnit` INTEGER NOT NULL, `heightUnit` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkoutExercise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `isShowMemo` INTEGER NOT NULL, `restTimer` INTEGER NOT NULL, `enableRest` INTEGER NOT NULL, `memo` TEXT NOT NULL, `typeEquipment` TEXT NOT NULL, `image` TEXT NOT NULL, `exerciseName` INTEGER NOT NULL, `sets` TEXT NOT NULL, `idWorkoutExerciseDetail` INTEGER NOT NULL, `doneIndexes` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isWorked` INTEGER NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `WorkoutExerciseDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `urlVideo` TEXT NOT NULL, `thumbImage` TEXT NOT NULL, `note` TEXT NOT NULL, `focusArea` TEXT NOT NULL, `noneEquipment` INTEGER NOT NULL, `basicEquipment` TEXT NOT NULL, `allEquipment` TEXT NOT NULL, `preparation` INTEGER NOT NULL, `execution` INTEGER NOT NULL, `keyTips` INTEGER NOT NULL)")
                // room_master_table holds a single row at a fixed id. INSERT OR REPLACE overwrites
                // that row instead of adding a second one, so repeated creation still leaves
                // exactly one identity hash stored.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The stored string must match the first hash passed to RoomOpenHelper. Room
                // compares the two when opening, so editing one without the other makes an
                // existing database fail to open.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '233b47647f8c095036e8133ac277beba')")
            }

            // Used when the existing file is discarded rather than migrated. room_master_table is
            // not dropped here; if createAllTables runs afterwards, its INSERT OR REPLACE
            // overwrites that table's single row.
            public override fun dropAllTables(connection: SupportSQLiteDatabase) {
                // Tables are dropped in the order they were created. No foreign keys link them, so
                // the order imposes no constraint.
                connection.execSQL("DROP TABLE IF EXISTS `RecordWorkout`")
                connection.execSQL("DROP TABLE IF EXISTS `RecordTraining`")
                connection.execSQL("DROP TABLE IF EXISTS `Set`")
                connection.execSQL("DROP TABLE IF EXISTS `LogWeight`")
                connection.execSQL("DROP TABLE IF EXISTS `TrainingExercise`")
                connection.execSQL("DROP TABLE IF EXISTS `User`")
                connection.execSQL("DROP TABLE IF EXISTS `WorkoutExercise`")
                connection.execSQL("DROP TABLE IF EXISTS `WorkoutExerciseDetail`")
                // mCallbacks is read once into a local and null-checked, because no callbacks may
                // have been registered. Each registered callback hears about the destructive
                // migration only after all eight tables are gone.
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                  for (i in _callbacks.indices) {
                    _callbacks.get(i).onDestructiveMigration(connection)
                  }
                }
            }

            // Called for a newly created database. It only forwards to the registered callbacks,
            // since createAllTables has already created the tables.
            public override fun onCreate(connection: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                  for (i in _callbacks.indices) {
                    _callbacks.get(i).onCreate(connection)
                  }
                }
            }

            // Order matters on every open: the connection is stored first, the invalidation
            // tracker is set up on it next, and only then do the registered callbacks run. A
            // callback that queries through this database therefore finds tracking already in
            // place.
            public override fun onOpen(connection: SupportSQLiteDatabase) {
                mDatabase = connection
                internalInitInvalidationTracker(connection)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                  for (i in _callbacks.indices) {
                    _callbacks.get(i).onOpen(connection)
                  }
                }
            }

            // Runs before any migration step and removes FTS synchronisation triggers from the
            // connection. onPostMigrate below does nothing afterwards.
            public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
            }

            // Checks the tables one at a time. For each, it builds the expected layout in memory,
            // reads the live layout with TableInfo.read, and returns a failed result for the first
            // table that differs, with both layouts in the message. Tables after a failing one are
            // not checked.
            public override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The map's initial capacity matches the table's column count, 7 here. The same
                // holds for the later tables: 4, 5, 4, 7, 15, 14 and 11.
                val _columnsRecordWorkout: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                // The arguments are name, type affinity, not-null flag, primary-key position (1
                // for the single key column, 0 otherwise), default value and origin. A live column
                // whose affinity, nullability or key position differs fails validation.
                _columnsRecordWorkout.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordWorkout.put("idWorkoutExercise", TableInfo.Column("idWorkoutExercise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordWorkout.put("nameWorkout", TableInfo.Column("nameWorkout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordWorkout.put("dayTime", TableInfo.Column("dayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordWorkout.put("totalTime", TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordWorkout.put("equipment", TableInfo.Column("equipment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordWorkout.put("sets", TableInfo.Column("sets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // No table declares foreign keys or indices, so each expected set is empty. A
                // foreign key or index present on disk therefore makes the comparison fail.
                val _foreignKeysRecordWorkout: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesRecordWorkout: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoRecordWorkout: TableInfo = TableInfo("RecordWorkout", _columnsRecordWorkout, _foreignKeysRecordWorkout, _indicesRecordWorkout)
                // TableInfo.read inspects the live table through the connection. A missing table
                // yields a layout with no columns, which differs from the expected one.
                val _existingRecordWorkout: TableInfo = TableInfo.read(connection, "RecordWorkout")
                // The failure message names the table and the model class it maps to. trimMargin
                // puts the expected and found layouts on their own lines.
                if (!_infoRecordWorkout.equals(_existingRecordWorkout)) {
                  return RoomOpenHelper.ValidationResult(false, """
                      |RecordWorkout(com.valledex.gymworkout.data.model.RecordWorkout).
                      | Expected:
                      |""".trimMargin() + _infoRecordWorkout + """
                      |
                      | Found:
                      |""".trimMargin() + _existingRecordWorkout)
                }
                val _columnsRecordTraining: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
                _columnsRecordTraining.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordTraining.put("dayTime", TableInfo.Column("dayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordTraining.put("totalTime", TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecordTraining.put("trainingExercise", TableInfo.Column("trainingExercise", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRecordTraining: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesRecordTraining: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoRecordTraining: TableInfo = TableInfo("RecordTraining", _columnsRecordTraining, _foreignKeysRecordTraining, _indicesRecordTraining)
                val _existingRecordTraining: TableInfo = TableInfo.read(connection, "RecordTraining")
                if (!_infoRecordTraining.equals(_existingRecordTraining)) {
                  return RoomOpenHelper.ValidationResult(false, """
                      |RecordTraining(com.valledex.gymworkout.data.model.RecordTraining).
                      | Expected:
                      |""".trimMargin() + _infoRecordTraining + """
                      |
                      | Found:
                      |""".trimMargin() + _existingRecordTraining)
                }
                val _columnsSet: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                _columnsSet.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSet.put("set", TableInfo.Column("set", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSet.put("rep", TableInfo.Column("rep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSet.put("weight", TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSet.put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSet: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesSet: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoSet: TableInfo = TableInfo("Set", _columnsSet, _foreignKeysSet, _indicesSet)
                val _existingSet: TableInfo = TableInfo.read(connection, "Set")
                if (!_infoSet.equals(_existingSet)) {
                  return RoomOpenHelper.ValidationResult(false, """
                      |Set(com.valledex.gymworkout.data.model.Set).
                      | Expected:
                      |""".trimMargin() + _infoSet + """
                      |
                      | Found:
                      |""".trimMargin() + _existingSet)
                }
                val _columnsLogWeight: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
                _columnsLogWeight.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLogWeight.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLogWeight.put("weightKg", TableInfo.Column("weightKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLogWeight.put("weightLbs", TableInfo.Column("weightLbs", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysLogWeight: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesLogWeight: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoLogWeight: TableInfo = TableInfo("LogWeight", _columnsLogWeight, _foreignKeysLogWeight, _indicesLogWeight)
                val _existingLogWeight: TableInfo = TableInfo.read(connection, "LogWeight")
                if (!_infoLogWeight.equals(_existingLogWeight)) {
                  return RoomOpenHelper.ValidationResult(false, """
                      |LogWeight(com.valledex.gymworkout.data.model.LogWeight).
                      | Expected:
                      |""".trimMargin() + _infoLogWeight + """
                      |
                      | Found:
                      |""".trimMargin() + _existingLogWeight)
                }
                val _columnsTrainingExercise: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                _columnsTrainingExercise.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTrainingExercise.put("image", TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTrainingExercise.put("workoutExercises", TableInfo.Column("workoutExercises", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTrainingExercise.put("typeEquipment", TableInfo.Column("typeEquipment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTrainingExercise.put("imageHeader", TableInfo.Column("imageHeader", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // created is the only column in the whole schema expected as nullable (not-null
                // flag false), matching its CREATE statement, which leaves out NOT NULL.
                _columnsTrainingExercise.put("created", TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Although id is inserted into the map last, its key position of 1 is what marks
                // it as the primary key in the comparison.
                _columnsTrainingExercise.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTrainingExercise: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesTrainingExercise: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoTrainingExercise: TableInfo = TableInfo("TrainingExercise", _columnsTrainingExercise, _foreignKeysTrainingExercise, _indicesTrainingExercise)
                val _existingTrainingExercise: TableInfo = TableInfo.read(connection, "TrainingExercise")
                if (!_infoTrainingExercise.equals(_existingTrainingExercise)) {
                  return RoomOpenHelper.ValidationResult(false, """
                      |TrainingExercise(com.valledex.gymworkout.data.model.TrainingExercise).
                      | Expected:
                      |""".trimMargin() + _infoTrainingExercise + """
                      |
                      | Found:
                      |""".trimMargin() + _existingTrainingExercise)
                }
                val _columnsUser: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
                // User's key is expected at position 1 like every other table's, which matches the
                // PRIMARY KEY(id) table constraint.
                _columnsUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("gender", TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("goal", TableInfo.Column("goal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("muscleFocus", TableInfo.Column("muscleFocus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("height", TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("weight", TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("targetWeight", TableInfo.Column("targetWeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("bmi", TableInfo.Column("bmi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("targetBmi", TableInfo.Column("targetBmi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("fitnessLevel", TableInfo.Column("fitnessLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("equipment", TableInfo.Column("equipment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("muscleFocusMul", TableInfo.Column("muscleFocusMul", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("weightUnit", TableInfo.Column("weightUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("tarWeightUnit", TableInfo.Column("tarWeightUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUser.put("heightUnit", TableInfo.Column("heightUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesUser: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
                val _existingUser: TableInfo = TableInfo.read(connection, "User")
                if (!_infoUser.equals(_existingUser)) {
                  return RoomOpenHelper.ValidationResult(false, """
                      |User(com.valledex.gymworkout.data.model.User).
                      | Expected:
                      |""".trimMargin() + _infoUser + """
                      |
                      | Found:
                      |""".trimMargin() + _existingUser)
                }
                val _columnsWorkoutExercise: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
                _columnsWorkoutExercise.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExercise.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExercise.put("isShowMemo", TableInfo.Column("isShowMemo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExercise.put("restTimer", TableInfo.Column("restTimer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExercise.put("enableRest", TableInfo.Column("enableRest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExercise.put("memo", TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExercise.put("typeEquipment", TableInfo.Column("typeEquipment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExercise.put("image", TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExercise.put("exerciseName", TableInfo.Column("exerciseName", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExercise.put("sets", TableInfo.Column("sets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExercise.put("idWorkoutExerciseDetail", TableInfo.Column("idWorkoutExerciseDetail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExercise.put("doneIndexes", TableInfo.Column("doneIndexes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExercise.put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExercise.put("isWorked", TableInfo.Column("isWorked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysWorkoutExercise: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWorkoutExercise: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoWorkoutExercise: TableInfo = TableInfo("WorkoutExercise", _columnsWorkoutExercise, _foreignKeysWorkoutExercise, _indicesWorkoutExercise)
                val _existingWorkoutExercise: TableInfo = TableInfo.read(connection, "WorkoutExercise")
                if (!_infoWorkoutExercise.equals(_existingWorkoutExercise)) {
                  return RoomOpenHelper.ValidationResult(false, """
                      |WorkoutExercise(com.valledex.gymworkout.data.model.WorkoutExercise).
                      | Expected:
                      |""".trimMargin() + _infoWorkoutExercise + """
                      |
                      | Found:
                      |""".trimMargin() + _existingWorkoutExercise)
                }
                val _columnsWorkoutExerciseDetail: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
                _columnsWorkoutExerciseDetail.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExerciseDetail.put("urlVideo", TableInfo.Column("urlVideo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExerciseDetail.put("thumbImage", TableInfo.Column("thumbImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExerciseDetail.put("note", TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExerciseDetail.put("focusArea", TableInfo.Column("focusArea", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExerciseDetail.put("noneEquipment", TableInfo.Column("noneEquipment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExerciseDetail.put("basicEquipment", TableInfo.Column("basicEquipment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExerciseDetail.put("allEquipment", TableInfo.Column("allEquipment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExerciseDetail.put("preparation", TableInfo.Column("preparation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExerciseDetail.put("execution", TableInfo.Column("execution", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWorkoutExerciseDetail.put("keyTips", TableInfo.Column("keyTips", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysWorkoutExerciseDetail: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWorkoutExerciseDetail: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoWorkoutExerciseDetail: TableInfo = TableInfo("WorkoutExerciseDetail", _columnsWorkoutExerciseDetail, _foreignKeysWorkoutExerciseDetail, _indicesWorkoutExerciseDetail)
                val _existingWorkoutExerciseDetail: TableInfo = TableInfo.read(connection, "WorkoutExerciseDetail")
                if (!_infoWorkoutExerciseDetail.equals(_existingWorkoutExerciseDetail)) {
                  return RoomOpenHelper.ValidationResult(false, """
                      |WorkoutExerciseDetail(com.valledex.gymworkout.data.model.WorkoutExerciseDetail).
                      | Expected:
                      |""".trimMargin() + _infoWorkoutExerciseDetail + """
                      |
                      | Found:
                      |""".trimMargin() + _existingWorkoutExerciseDetail)
                }
                // Reached only when all eight tables matched their expected layouts.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "233b47647f8c095036e8133ac277beba", "63ad801a8091ed7950d1d6d81e522079")
        // The SQLite configuration carries the Android context, the file name from the Room
        // configuration and the callback built above. Create, upgrade and open events from SQLite
        // therefore reach the delegate.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The factory comes from the Room configuration, so the underlying SQLite implementation
        // is whatever that configuration holds.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Both maps are empty, so each table is tracked only under its own name and no view depends on
     * any of them.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
        val _viewTables: MutableMap<String, MutableSet<String>> = HashMap<String, MutableSet<String>>(0)
        // Lists the tables whose writes notify observers. A table left out of this list would not
        // trigger observer updates when its rows change.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecordWorkout", "RecordTraining", "Set", "LogWeight", "TrainingExercise", "User", "WorkoutExercise", "WorkoutExerciseDetail")
    }

    /**
     * Deletes every row from all eight tables in one transaction and keeps the tables themselves.
     */
    public override fun clearAllTables() {
        // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
        // run synchronously.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // If any delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back all the deletes. The tables are either all emptied or all left as they were.
            super.beginTransaction()
            // DELETE FROM keeps the AUTOINCREMENT counters. Rows inserted afterwards continue from
            // the highest id ever used instead of starting again at 1.
            _db.execSQL("DELETE FROM `RecordWorkout`")
            _db.execSQL("DELETE FROM `RecordTraining`")
            _db.execSQL("DELETE FROM `Set`")
            _db.execSQL("DELETE FROM `LogWeight`")
            _db.execSQL("DELETE FROM `TrainingExercise`")
            _db.execSQL("DELETE FROM `User`")
            _db.execSQL("DELETE FROM `WorkoutExercise`")
            _db.execSQL("DELETE FROM `WorkoutExerciseDetail`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Checkpoint the WAL and reclaim space once no outer transaction is open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses to run VACUUM inside a transaction, hence this check. When the call
            // runs inside a caller's transaction, the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation requires, so Room can
     * check that all of them were supplied when the database is built.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(LocalRecordDao::class.java, LocalRecordDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(LocalUserDao::class.java, LocalUserDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(LocalLogWeightDao::class.java, LocalLogWeightDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(LocalTrainingDao::class.java, LocalTrainingDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are needed, so an empty set is returned.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecs
    }

    /**
     * Returns an empty list whatever specs are passed in, so no automatic migration steps come
     * from this class.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Each of the four accessors returns its lazily created DAO, the same instance on every call
     * for this database object.
     */
    public override fun localRecordDao(): LocalRecordDao = _localRecordDao.value

    public override fun localUserDao(): LocalUserDao = _localUserDao.value

    public override fun localLogWeightDao(): LocalLogWeightDao = _localLogWeightDao.value

    public override fun localTrainingDao(): LocalTrainingDao = _localTrainingDao.value
}
