/*
 * Stores and reads TrainingExercise rows through a RoomDatabase. The init block builds one insert
 * adapter, one delete-by-id adapter and two shared statements. Each public method wraps one of
 * these in a transaction that is marked successful only after the statement runs, so an exception
 * rolls the write back. Writes turn workoutExercises into Gson JSON text and typeEquipment into
 * its enum name, and getAllTraining reverses both when it rebuilds entities from a cursor. Every
 * method first asserts it is not inside a suspending transaction and then runs on the caller's
 * thread.
 */
package com.valledex.gymworkout.data.local.training

import app.ui.dialog.ListJsonConverter
import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
class LocalTrainingDao_Impl(
  private val db: RoomDatabase
) : LocalTrainingDao {
  /**
   * Binds every column of an entity into the INSERT; it is built once in init and reused by each
   * insertTraining call.
   */
  private val __insertionAdapterOfTrainingExercise: EntityInsertionAdapter<TrainingExercise>

  /**
   * Matches rows by primary key only, so every other field of the passed entity is ignored when
   * deleting.
   */
  private val __deletionAdapterOfTrainingExercise: EntityDeletionOrUpdateAdapter<TrainingExercise>

  private val converters: ListJsonConverter = ListJsonConverter()

  /**
   * Acquired and released around each deleteAll call so the one compiled DELETE can be reused.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Renames every row whose title matches, not just one; reNameTraining must bind its two
   * arguments in the order of the placeholders here.
   */
  private val __preparedStmtOfReNameTraining: SharedSQLiteStatement
  init {
    this.__insertionAdapterOfTrainingExercise = object : EntityInsertionAdapter<TrainingExercise>(db) {
      // With OR ABORT a key conflict makes insert throw. nullif turns an id of 0 into NULL, so an
      // unsaved entity does not claim key 0; for an integer primary key column SQLite then picks
      // the id.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `TrainingExercise` (`title`,`image`,`workoutExercises`,`typeEquipment`,`imageHeader`,`created`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TrainingExercise) {
        if (entity.title == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.title)
        }
        if (entity.image == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.image)
        }
        // The list is always written as JSON text, for example an empty list as "[]";
        // getAllTraining parses it back with a TypeToken for List<WorkoutExercise>.
        val _tmp: String = Gson().toJson(entity.workoutExercises)
        statement.bindString(3, _tmp)
        // Stored as the enum name, for example BASIC as "BASIC"; a null enum is written as SQL
        // NULL.
        val _tmp_1: String? = equipmentEnumToString(entity.typeEquipment)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
        if (entity.imageHeader == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.imageHeader)
        }
        if (entity.created == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, entity.created!!)
        }
        // Bound unchanged; the nullif in the SQL decides whether this value or NULL reaches the
        // table.
        statement.bindLong(7, entity.id.toLong())
      }
    }
    this.__deletionAdapterOfTrainingExercise = object : EntityDeletionOrUpdateAdapter<TrainingExercise>(db) {
      protected override fun createQuery(): String =
          "DELETE FROM `TrainingExercise` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TrainingExercise) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM TrainingExercise"
        return _query
      }
    }
    this.__preparedStmtOfReNameTraining = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE TrainingExercise SET title = ? WHERE title = ?"
        return _query
      }
    }
  }

  public override fun insertTraining(exercise: TrainingExercise): Unit {
    // insert throws on a conflict before setTransactionSuccessful is reached, so endTransaction
    // then rolls the insert back.
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      __insertionAdapterOfTrainingExercise.insert(exercise)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  /**
   * An entity whose id matches no row deletes nothing and raises no error.
   */
  public override fun deleteTraining(exercise: TrainingExercise): Unit {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      __deletionAdapterOfTrainingExercise.handle(exercise)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  public override fun deleteAll(): Unit {
    db.assertNotSuspendingTransaction()
    // The statement is taken before the transaction and returned in finally after endTransaction,
    // so it is released even when the DELETE throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  public override fun getAllTraining(): List<TrainingExercise> {
    val _sql: String = "SELECT * FROM TrainingExercise"
    // The query has no arguments, so it is acquired with zero bind slots and released in finally
    // together with the cursor.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, _statement, false, null)
    try {
      // Indexes are looked up once before the loop; a missing column throws
      // IllegalArgumentException here, before any row is read.
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
      val _cursorIndexOfWorkoutExercises: Int = getColumnIndexOrThrow(_cursor, "workoutExercises")
      val _cursorIndexOfTypeEquipment: Int = getColumnIndexOrThrow(_cursor, "typeEquipment")
      val _cursorIndexOfImageHeader: Int = getColumnIndexOrThrow(_cursor, "imageHeader")
      val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      // Sized from the cursor's row count, so the list does not have to grow while rows are added.
      val _result: MutableList<TrainingExercise> = ArrayList<TrainingExercise>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: TrainingExercise
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpImage: String?
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage)
        }
        val _tmpWorkoutExercises: List<WorkoutExercise>
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfWorkoutExercises)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWorkoutExercises)
        }
        val _type: Type = object : TypeToken<List<WorkoutExercise>>() {}.getType()
        // Gson returns null for a null input string, so a NULL column yields a null list rather
        // than an empty one.
        _tmpWorkoutExercises = Gson().fromJson<List<WorkoutExercise>>(_tmp, _type)
        // getString gives null for a NULL column and the converter passes that through; an
        // unrecognised name throws IllegalArgumentException.
        val _tmpTypeEquipment: EquipmentEnum?
        _tmpTypeEquipment = stringToEquipmentEnum(_cursor.getString(_cursorIndexOfTypeEquipment))
        val _tmpImageHeader: String?
        if (_cursor.isNull(_cursorIndexOfImageHeader)) {
          _tmpImageHeader = null
        } else {
          _tmpImageHeader = _cursor.getString(_cursorIndexOfImageHeader)
        }
        val _tmpCreated: Long?
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null
        } else {
          _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
        }
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        // Title, image, typeEquipment and imageHeader must be non-NULL in every row, because !!
        // throws NullPointerException otherwise; created may stay null.
        _item = TrainingExercise(_tmpTitle!!,_tmpImage!!,_tmpWorkoutExercises,_tmpTypeEquipment!!,_tmpImageHeader!!,_tmpCreated,_tmpId)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun reNameTraining(oldTitle: String?, newTitle: String?): Unit {
    db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfReNameTraining.acquire()
    // newTitle fills slot 1 (SET) and oldTitle fills slot 2 (WHERE). A null oldTitle makes the
    // WHERE compare with NULL, which matches no row.
    var _argIndex: Int = 1
    if (newTitle == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, newTitle)
    }
    _argIndex = 2
    if (oldTitle == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, oldTitle)
    }
    db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
      __preparedStmtOfReNameTraining.release(_stmt)
    }
  }

  /**
   * Inverse of stringToEquipmentEnum; both must list the same names, or stored rows can no longer
   * be read back.
   */
  private fun equipmentEnumToString(_value: EquipmentEnum?): String? {
    if (_value == null) return null
    when(_value) {
        EquipmentEnum.NONE -> return "NONE"
        EquipmentEnum.BASIC -> return "BASIC"
        EquipmentEnum.ALL -> return "ALL"
        else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
    }
  }

  /**
   * The match is exact and case-sensitive, so "basic" throws IllegalArgumentException instead of
   * mapping to BASIC.
   */
  private fun stringToEquipmentEnum(_value: String?): EquipmentEnum? {
    if (_value == null) return null
    when(_value) {
        "ALL" -> return EquipmentEnum.ALL
        "NONE" -> return EquipmentEnum.NONE
        "BASIC" -> return EquipmentEnum.BASIC
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no converter classes are reported for this DAO.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<*>>()
  }
}
