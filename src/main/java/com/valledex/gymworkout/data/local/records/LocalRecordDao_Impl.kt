/*
 * Carries out the LocalRecordDao operations on a Room database for two tables, RecordWorkout and
 * RecordTraining, by binding SQLite statements directly and reading cursors column by column.
 * Writes go through adapters built once in init, and each runs inside its own transaction that
 * commits only when the statement completes without throwing. Nested objects are stored as JSON
 * text: sets and trainingExercise are serialized with Gson on write, while on read sets is parsed
 * through ListJsonConverter and trainingExercise through Gson. Equipment is stored as its name
 * string and mapped back by two private helpers. Every DAO method blocks the calling thread.
 */
package com.valledex.gymworkout.data.local.records

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.ui.dialog.ListJsonConverter
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.RecordWorkout
import com.valledex.gymworkout.data.model.Set
import com.valledex.gymworkout.data.model.TrainingExercise
import com.google.gson.Gson

/**
 * Keeps one adapter or shared statement per write operation, while each read acquires a fresh
 * RoomSQLiteQuery and releases it after closing its cursor.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class LocalRecordDao_Impl(
  __db: RoomDatabase,
) : LocalRecordDao {
  private val __db: RoomDatabase

  /**
   * Used by both the single and the list insert of RecordWorkout.
   */
  private val __insertionAdapterOfRecordWorkout: EntityInsertionAdapter<RecordWorkout>

  private val __insertionAdapterOfRecordTraining: EntityInsertionAdapter<RecordTraining>

  /**
   * Deletes by primary key only, so the other fields of the passed RecordTraining play no part.
   */
  private val __deletionAdapterOfRecordTraining: EntityDeletionOrUpdateAdapter<RecordTraining>

  /**
   * A parameterless statement reused across calls; it has to be acquired before each use and
   * released afterwards, as deleteAll does.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfRecordWorkout = object : EntityInsertionAdapter<RecordWorkout>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite chooses a new key; an id of 7 is stored
      // as 7, and if 7 already exists OR ABORT fails the insert with a constraint error.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `RecordWorkout` (`id`,`idWorkoutExercise`,`nameWorkout`,`dayTime`,`totalTime`,`equipment`,`sets`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      // Indexes follow the column order of the query above, from 1 for id up to 7 for sets.
      protected override fun bind(statement: SupportSQLiteStatement, entity: RecordWorkout) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.idWorkoutExercise.toLong())
        // A null nameWorkout is stored as SQL NULL.
        val _tmpNameWorkout: String? = entity.nameWorkout
        if (_tmpNameWorkout == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpNameWorkout)
        }
        statement.bindLong(4, entity.dayTime)
        statement.bindLong(5, entity.totalTime)
        // Null equipment becomes SQL NULL; any other value is stored as the string from
        // equipmentToString.
        val _tmp: EquipmentEnum? = entity.equipment
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          val _tmp_1: String = equipmentToString(_tmp)
          statement.bindString(6, _tmp_1)
        }
        // A new Gson is created for each bound entity, and sets is always written as JSON text, so
        // column 7 is never bound as NULL here.
        val _tmpGson: Gson = Gson()
        val _tmpSets: List<Set> = entity.sets
        val _tmpSets_1: String = _tmpGson.toJson(_tmpSets)
        statement.bindString(7, _tmpSets_1)
      }
    }
    this.__insertionAdapterOfRecordTraining = object : EntityInsertionAdapter<RecordTraining>(__db)
        {
      // Same nullif(?, 0) rule as the RecordWorkout insert: an id of 0 lets SQLite pick the key.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `RecordTraining` (`id`,`dayTime`,`totalTime`,`trainingExercise`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: RecordTraining) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.dayTime)
        statement.bindLong(3, entity.totalTime)
        // trainingExercise is persisted as a single Gson JSON string in column 4.
        val _tmpGson: Gson = Gson()
        val _tmpTrainingExercise: TrainingExercise = entity.trainingExercise
        val _tmpTrainingExercise_1: String = _tmpGson.toJson(_tmpTrainingExercise)
        statement.bindString(4, _tmpTrainingExercise_1)
      }
    }
    this.__deletionAdapterOfRecordTraining = object : EntityDeletionOrUpdateAdapter<RecordTraining>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `RecordTraining` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: RecordTraining) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // Clears the RecordTraining table only; RecordWorkout rows are left in place.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM RecordTraining"
        return _query
      }
    }
  }

  /**
   * Used only to parse the sets column on read; writes serialize sets with Gson directly.
   */
  private val converters: ListJsonConverter = ListJsonConverter()

  /**
   * The transaction wraps the insert so that, if it throws, setTransactionSuccessful is skipped
   * and endTransaction in finally rolls the insert back.
   */
  public override fun insertRecordWorkout(workout: RecordWorkout): Unit {
    // Refuses to run from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfRecordWorkout.insert(workout)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * All rows go in one transaction: if the third of five rows hits a key conflict, the first two
   * are rolled back too and nothing is stored.
   */
  public override fun insertRecordsWorkout(list: List<RecordWorkout>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfRecordWorkout.insert(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same commit-or-roll-back pattern as insertRecordWorkout, for a single RecordTraining.
   */
  public override fun insertRecordTraining(training: RecordTraining): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfRecordTraining.insert(training)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Matches on id alone; when no row has that id, nothing is deleted and no error is raised.
   */
  public override fun deleteRecordTraining(training: RecordTraining): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfRecordTraining.handle(training)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The statement is released in the outer finally, so it is handed back for reuse even when the
   * delete or the transaction fails.
   */
  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  /**
   * Returns every RecordTraining row in no specified order, since the query has no ORDER BY; an
   * empty table gives an empty list.
   */
  public override fun getAllRecordTraining(): List<RecordTraining> {
    val _sql: String = "SELECT * FROM RecordTraining"
    // Zero bind arguments; the query object is released in finally, after the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column positions are looked up once before the loop, and a missing column throws rather
      // than reading the wrong field.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfDayTime: Int = getColumnIndexOrThrow(_cursor, "dayTime")
      val _cursorIndexOfTotalTime: Int = getColumnIndexOrThrow(_cursor, "totalTime")
      val _cursorIndexOfTrainingExercise: Int = getColumnIndexOrThrow(_cursor,
          "trainingExercise")
      // Presized to the row count, so the list does not grow while it is filled.
      val _result: MutableList<RecordTraining> = ArrayList<RecordTraining>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: RecordTraining
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpDayTime: Long
        _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime)
        val _tmpTotalTime: Long
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime)
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfTrainingExercise)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTrainingExercise)
        }
        // A new Gson parses each row's JSON text back into a TrainingExercise.
        val _tmpGson: Gson = Gson()
        val _tmpTrainingExercise: TrainingExercise = _tmpGson.fromJson(_tmp, TrainingExercise::class.java)
        _item = RecordTraining(
          id = _tmpId,
          dayTime = _tmpDayTime,
          totalTime = _tmpTotalTime,
          trainingExercise = _tmpTrainingExercise
        )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Same row-by-row pattern as getAllRecordTraining, with three converted columns: nameWorkout may
   * be NULL in the row, equipment goes through stringToEquipment and sets through
   * ListJsonConverter.
   */
  public override fun getAllRecordWorkout(): List<RecordWorkout> {
    val _sql: String = "SELECT * FROM RecordWorkout"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfIdWorkoutExercise: Int = getColumnIndexOrThrow(_cursor,
          "idWorkoutExercise")
      val _cursorIndexOfNameWorkout: Int = getColumnIndexOrThrow(_cursor, "nameWorkout")
      val _cursorIndexOfDayTime: Int = getColumnIndexOrThrow(_cursor, "dayTime")
      val _cursorIndexOfTotalTime: Int = getColumnIndexOrThrow(_cursor, "totalTime")
      val _cursorIndexOfEquipment: Int = getColumnIndexOrThrow(_cursor, "equipment")
      val _cursorIndexOfSets: Int = getColumnIndexOrThrow(_cursor, "sets")
      val _result: MutableList<RecordWorkout> = ArrayList<RecordWorkout>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: RecordWorkout
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpIdWorkoutExercise: Int
        _tmpIdWorkoutExercise = _cursor.getInt(_cursorIndexOfIdWorkoutExercise)
        val _tmpNameWorkout: String?
        if (_cursor.isNull(_cursorIndexOfNameWorkout)) {
          _tmpNameWorkout = null
        } else {
          _tmpNameWorkout = _cursor.getString(_cursorIndexOfNameWorkout)
        }
        val _tmpDayTime: Long
        _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime)
        val _tmpTotalTime: Long
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime)
        val _tmp: String?
        _tmp = _cursor.getString(_cursorIndexOfEquipment)
        val _tmpEquipment: EquipmentEnum? = stringToEquipment(_tmp)
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfSets)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSets)
        }
        val _tmpSets: List<Set> = converters.fromJsonList(_tmp_1)
        // nameWorkout and equipment are asserted non-null, so a row holding NULL in either column
        // makes this read throw NullPointerException.
        _item = RecordWorkout(
          id = _tmpId,
          idWorkoutExercise = _tmpIdWorkoutExercise,
          nameWorkout = _tmpNameWorkout!!,
          dayTime = _tmpDayTime,
          totalTime = _tmpTotalTime,
          equipment = _tmpEquipment!!,
          sets = _tmpSets
        )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Binds id to the single placeholder and builds only the first matching row, or returns null
   * when no row matches; conversions follow getAllRecordWorkout.
   */
  public override fun getRecordWorkoutById(id: Int): RecordWorkout? {
    val _sql: String = "SELECT * FROM RecordWorkout WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfIdWorkoutExercise: Int = getColumnIndexOrThrow(_cursor,
          "idWorkoutExercise")
      val _cursorIndexOfNameWorkout: Int = getColumnIndexOrThrow(_cursor, "nameWorkout")
      val _cursorIndexOfDayTime: Int = getColumnIndexOrThrow(_cursor, "dayTime")
      val _cursorIndexOfTotalTime: Int = getColumnIndexOrThrow(_cursor, "totalTime")
      val _cursorIndexOfEquipment: Int = getColumnIndexOrThrow(_cursor, "equipment")
      val _cursorIndexOfSets: Int = getColumnIndexOrThrow(_cursor, "sets")
      val _result: RecordWorkout?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpIdWorkoutExercise: Int
        _tmpIdWorkoutExercise = _cursor.getInt(_cursorIndexOfIdWorkoutExercise)
        val _tmpNameWorkout: String?
        if (_cursor.isNull(_cursorIndexOfNameWorkout)) {
          _tmpNameWorkout = null
        } else {
          _tmpNameWorkout = _cursor.getString(_cursorIndexOfNameWorkout)
        }
        val _tmpDayTime: Long
        _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime)
        val _tmpTotalTime: Long
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime)
        val _tmp: String?
        _tmp = _cursor.getString(_cursorIndexOfEquipment)
        val _tmpEquipment: EquipmentEnum? = stringToEquipment(_tmp)
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfSets)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSets)
        }
        val _tmpSets: List<Set> = converters.fromJsonList(_tmp_1)
        _result = RecordWorkout(
          id = _tmpId,
          idWorkoutExercise = _tmpIdWorkoutExercise,
          nameWorkout = _tmpNameWorkout!!,
          dayTime = _tmpDayTime,
          totalTime = _tmpTotalTime,
          equipment = _tmpEquipment!!,
          sets = _tmpSets
        )
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Writes the constant's name, so BASIC becomes "BASIC"; any value other than the three listed
   * throws IllegalArgumentException.
   */
  private fun equipmentToString(value: EquipmentEnum): String = when(value) {
    EquipmentEnum.NONE -> "NONE"
    EquipmentEnum.BASIC -> "BASIC"
    EquipmentEnum.ALL -> "ALL"
    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: ${value}")
  }

  /**
   * Inverse of equipmentToString: "ALL" gives EquipmentEnum.ALL and null gives null, while any
   * other text, including a different case such as "all", throws IllegalArgumentException.
   */
  private fun stringToEquipment(value: String?): EquipmentEnum? = when(value) {
    null -> null
    "ALL" -> EquipmentEnum.ALL
    "NONE" -> EquipmentEnum.NONE
    "BASIC" -> EquipmentEnum.BASIC
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${value}")
  }

  public companion object {
    /**
     * Returns an empty list, so no converter classes are declared as required.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
