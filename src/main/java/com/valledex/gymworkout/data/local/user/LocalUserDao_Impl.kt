/*
 * Persists User rows through a RoomDatabase. The init block builds an insert-or-replace adapter,
 * an update-by-id adapter and a shared DELETE, and each write method runs one of these inside a
 * transaction that commits only if the statement finishes. Both write adapters bind the same
 * fifteen columns in the same order: gender as 1 or 0, the two enums as their names, and
 * muscleFocusMul as Gson JSON. getUser undoes each of these conversions when it rebuilds a User
 * from the row with the largest id.
 */
package com.valledex.gymworkout.data.local.user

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
import com.valledex.gymworkout.data.enums.FitnessLevelEnum
import com.valledex.gymworkout.data.model.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
class LocalUserDao_Impl(
  private val db: RoomDatabase
) : LocalUserDao {
  /**
   * With OR REPLACE, a row that conflicts on a key is removed and the new one written, so
   * inserting a User with an existing id overwrites that row instead of throwing.
   */
  private val __insertionAdapterOfUser: EntityInsertionAdapter<User>

  /**
   * Rewrites all fifteen columns of the row whose id equals the entity's id.
   */
  private val __updateAdapterOfUser: EntityDeletionOrUpdateAdapter<User>

  private val converters: ListJsonConverter = ListJsonConverter()

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__insertionAdapterOfUser = object : EntityInsertionAdapter<User>(db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `User` (`id`,`gender`,`goal`,`muscleFocus`,`height`,`weight`,`targetWeight`,`bmi`,`targetBmi`,`fitnessLevel`,`equipment`,`muscleFocusMul`,`weightUnit`,`tarWeightUnit`,`heightUnit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: User) {
        statement.bindLong(1, entity.id.toLong())
        // The Boolean is stored as an integer, true as 1 and false as 0; getUser treats any
        // nonzero value as true.
        val _tmp: Int = if (entity.gender) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        if (entity.goal == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.goal)
        }
        statement.bindLong(4, entity.muscleFocus.toLong())
        // The floats are widened to doubles for binding, and getUser narrows them back with
        // getFloat, so a value such as 72.5f comes back unchanged.
        statement.bindDouble(5, entity.height.toDouble())
        statement.bindDouble(6, entity.weight.toDouble())
        statement.bindDouble(7, entity.targetWeight.toDouble())
        statement.bindDouble(8, entity.bmi.toDouble())
        statement.bindDouble(9, entity.targetBmi.toDouble())
        val _tmp_1: String? = fitnessLevelEnumToString(entity.fitnessLevel)
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_1)
        }
        val _tmp_2: String? = equipmentEnumToString(entity.equipment)
        if (_tmp_2 == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp_2)
        }
        // A null muscleFocusMul is written as the JSON "[]", so this column is not NULL after an
        // insert; a list [2, 5] is written as "[2,5]".
        val _tmp_3: String = Gson().toJson(entity.muscleFocusMul ?: mutableListOf<Int?>())
        statement.bindString(12, _tmp_3)
        // The three unit fields are stored as plain integers with no conversion.
        statement.bindLong(13, entity.weightUnit.toLong())
        statement.bindLong(14, entity.tarWeightUnit.toLong())
        statement.bindLong(15, entity.heightUnit.toLong())
      }
    }
    this.__updateAdapterOfUser = object : EntityDeletionOrUpdateAdapter<User>(db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `User` SET `id` = ?,`gender` = ?,`goal` = ?,`muscleFocus` = ?,`height` = ?,`weight` = ?,`targetWeight` = ?,`bmi` = ?,`targetBmi` = ?,`fitnessLevel` = ?,`equipment` = ?,`muscleFocusMul` = ?,`weightUnit` = ?,`tarWeightUnit` = ?,`heightUnit` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: User) {
        // The id is bound twice: slot 1 sets the id column and slot 16 selects the row, so the row
        // keeps the key it was matched on.
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Int = if (entity.gender) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        if (entity.goal == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.goal)
        }
        statement.bindLong(4, entity.muscleFocus.toLong())
        statement.bindDouble(5, entity.height.toDouble())
        statement.bindDouble(6, entity.weight.toDouble())
        statement.bindDouble(7, entity.targetWeight.toDouble())
        statement.bindDouble(8, entity.bmi.toDouble())
        statement.bindDouble(9, entity.targetBmi.toDouble())
        val _tmp_1: String? = fitnessLevelEnumToString(entity.fitnessLevel)
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_1)
        }
        val _tmp_2: String? = equipmentEnumToString(entity.equipment)
        if (_tmp_2 == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp_2)
        }
        // Uses the same null-to-"[]" rule as the insert adapter, so a later getUser reads an empty
        // list for this field.
        val _tmp_3: String = Gson().toJson(entity.muscleFocusMul ?: mutableListOf<Int?>())
        statement.bindString(12, _tmp_3)
        statement.bindLong(13, entity.weightUnit.toLong())
        statement.bindLong(14, entity.tarWeightUnit.toLong())
        statement.bindLong(15, entity.heightUnit.toLong())
        statement.bindLong(16, entity.id.toLong())
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM User"
        return _query
      }
    }
  }

  /**
   * A duplicate id is replaced rather than raising an error; any exception still skips
   * setTransactionSuccessful, and the insert is rolled back.
   */
  public override fun insertUser(user: User): Unit {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      __insertionAdapterOfUser.insert(user)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  /**
   * handle's changed-row count is discarded, so a User whose id is not stored updates nothing and
   * raises no error.
   */
  public override fun updateUser(user: User): Unit {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      __updateAdapterOfUser.handle(user)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  public override fun deleteAll(): Unit {
    db.assertNotSuspendingTransaction()
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even if the DELETE throws.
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

  public override fun getUser(): User? {
    // Picks the row with the largest id: with ids 1 and 3 stored, the user with id 3 is returned.
    val _sql: String = "SELECT * FROM User ORDER BY id DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfGender: Int = getColumnIndexOrThrow(_cursor, "gender")
      val _cursorIndexOfGoal: Int = getColumnIndexOrThrow(_cursor, "goal")
      val _cursorIndexOfMuscleFocus: Int = getColumnIndexOrThrow(_cursor, "muscleFocus")
      val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "height")
      val _cursorIndexOfWeight: Int = getColumnIndexOrThrow(_cursor, "weight")
      val _cursorIndexOfTargetWeight: Int = getColumnIndexOrThrow(_cursor, "targetWeight")
      val _cursorIndexOfBmi: Int = getColumnIndexOrThrow(_cursor, "bmi")
      val _cursorIndexOfTargetBmi: Int = getColumnIndexOrThrow(_cursor, "targetBmi")
      val _cursorIndexOfFitnessLevel: Int = getColumnIndexOrThrow(_cursor, "fitnessLevel")
      val _cursorIndexOfEquipment: Int = getColumnIndexOrThrow(_cursor, "equipment")
      val _cursorIndexOfMuscleFocusMul: Int = getColumnIndexOrThrow(_cursor, "muscleFocusMul")
      val _cursorIndexOfWeightUnit: Int = getColumnIndexOrThrow(_cursor, "weightUnit")
      val _cursorIndexOfTarWeightUnit: Int = getColumnIndexOrThrow(_cursor, "tarWeightUnit")
      val _cursorIndexOfHeightUnit: Int = getColumnIndexOrThrow(_cursor, "heightUnit")
      // Stays null when the table is empty, because moveToFirst then returns false.
      val _result: User?
      if (_cursor.moveToFirst()) {
        // Built with the no-argument constructor and then filled one property at a time, so every
        // User property set below must be writable.
        _result = User()
        _result.id = _cursor.getInt(_cursorIndexOfId)
        val _tmpGender: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfGender)
        _tmpGender = _tmp != 0
        _result.gender = _tmpGender
        val _tmpGoal: String?
        if (_cursor.isNull(_cursorIndexOfGoal)) {
          _tmpGoal = null
        } else {
          _tmpGoal = _cursor.getString(_cursorIndexOfGoal)
        }
        // A NULL goal column throws NullPointerException here, and so do NULL fitnessLevel and
        // equipment columns below.
        _result.goal = _tmpGoal!!
        _result.muscleFocus = _cursor.getInt(_cursorIndexOfMuscleFocus)
        _result.height = _cursor.getFloat(_cursorIndexOfHeight)
        _result.weight = _cursor.getFloat(_cursorIndexOfWeight)
        _result.targetWeight = _cursor.getFloat(_cursorIndexOfTargetWeight)
        _result.bmi = _cursor.getFloat(_cursorIndexOfBmi)
        _result.targetBmi = _cursor.getFloat(_cursorIndexOfTargetBmi)
        // getString returns null for a NULL column; the converter passes that through and the !!
        // on the next line rejects it.
        val _tmpFitnessLevel: FitnessLevelEnum?
        _tmpFitnessLevel = stringToFitnessLevelEnum(_cursor.getString(_cursorIndexOfFitnessLevel))
        _result.fitnessLevel = _tmpFitnessLevel!!
        val _tmpEquipment: EquipmentEnum?
        _tmpEquipment = stringToEquipmentEnum(_cursor.getString(_cursorIndexOfEquipment))
        _result.equipment = _tmpEquipment!!
        val _tmpMuscleFocusMul: MutableList<Int>
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfMuscleFocusMul)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMuscleFocusMul)
        }
        // The TypeToken keeps the element type List<Int>, so Gson yields Int values; for example
        // "[2,5]" becomes [2, 5].
        val _type: Type = object : TypeToken<List<Int>>() {}.getType()
        // A missing or empty column value becomes an empty list
        val _result_1: MutableList<Int> = if (_tmp_1 == null || _tmp_1.length == 0) mutableListOf<Int>() else Gson().fromJson<MutableList<Int>>(_tmp_1, _type)
        _tmpMuscleFocusMul = _result_1
        _result.muscleFocusMul = _tmpMuscleFocusMul
        _result.weightUnit = _cursor.getInt(_cursorIndexOfWeightUnit)
        _result.tarWeightUnit = _cursor.getInt(_cursorIndexOfTarWeightUnit)
        _result.heightUnit = _cursor.getInt(_cursorIndexOfHeightUnit)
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
   * Writes enum names to the equipment column and must stay in step with stringToEquipmentEnum.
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
   * The match is exact and case-sensitive; any other string throws IllegalArgumentException.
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

  /**
   * Writes the fitness level name, for example INTERMEDIATE as "INTERMEDIATE", which
   * stringToFitnessLevelEnum reverses.
   */
  private fun fitnessLevelEnumToString(_value: FitnessLevelEnum?): String? {
    if (_value == null) return null
    when(_value) {
        FitnessLevelEnum.BEGINNER -> return "BEGINNER"
        FitnessLevelEnum.INTERMEDIATE -> return "INTERMEDIATE"
        FitnessLevelEnum.ADVANCED -> return "ADVANCED"
        else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
    }
  }

  /**
   * Unknown or differently cased text throws IllegalArgumentException. getUser lets it propagate
   * after its finally block closes the cursor.
   */
  private fun stringToFitnessLevelEnum(_value: String?): FitnessLevelEnum? {
    if (_value == null) return null
    when(_value) {
        "BEGINNER" -> return FitnessLevelEnum.BEGINNER
        "ADVANCED" -> return FitnessLevelEnum.ADVANCED
        "INTERMEDIATE" -> return FitnessLevelEnum.INTERMEDIATE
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
