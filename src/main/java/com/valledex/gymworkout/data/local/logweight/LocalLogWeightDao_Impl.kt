/*
 * Implements LocalLogWeightDao against Room: an insertion adapter and a shared DELETE statement
 * are built once in init and reused by every call, and the read maps cursor rows to LogWeight by
 * column name. Every method first asserts that it is not inside a suspending transaction.
 */
package com.valledex.gymworkout.data.local.logweight

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.valledex.gymworkout.data.model.LogWeight

/**
 * DAO for the LogWeight table. Each write runs in its own transaction, and each read closes its
 * cursor before it returns or throws.
 */
class LocalLogWeightDao_Impl(
  private val db: RoomDatabase
) : LocalLogWeightDao {
  private val __insertionAdapterOfLogWeight: EntityInsertionAdapter<LogWeight>

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__insertionAdapterOfLogWeight = object : EntityInsertionAdapter<LogWeight>(db) {
      // nullif(?, 0) stores an id of 0 as NULL so the database assigns the key.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `LogWeight` (`id`,`time`,`weightKg`,`weightLbs`) VALUES (nullif(?, 0),?,?,?)"

      // Binds in the INSERT's column order: id, time, then both weights; the floats widen to
      // doubles, which hold every float value exactly.
      protected override fun bind(statement: SupportSQLiteStatement, entity: LogWeight) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.time)
        statement.bindDouble(3, entity.weightKg.toDouble())
        statement.bindDouble(4, entity.weightLbs.toDouble())
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM LogWeight"
        return _query
      }
    }
  }

  public override fun insertLog(log: LogWeight): Unit {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      __insertionAdapterOfLogWeight.insert(log)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  public override fun deleteAll(): Unit {
    db.assertNotSuspendingTransaction()
    // acquire hands out the cached compiled statement, and release in finally returns it even when
    // the delete throws, so the next deleteAll can reuse it.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      // Without this call endTransaction rolls the delete back.
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  public override fun getAllLog(): List<LogWeight> {
    val _sql: String = "SELECT * FROM LogWeight"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, _statement, false, null)
    try {
      // Indices are looked up by name once, so the table's column order does not matter; a missing
      // column throws IllegalArgumentException.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
      val _cursorIndexOfWeightKg: Int = getColumnIndexOrThrow(_cursor, "weightKg")
      val _cursorIndexOfWeightLbs: Int = getColumnIndexOrThrow(_cursor, "weightLbs")
      // Sized to the row count; an empty table gives an empty list, never null.
      val _result: MutableList<LogWeight> = ArrayList<LogWeight>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: LogWeight = LogWeight(
          id = _cursor.getInt(_cursorIndexOfId),
          time = _cursor.getLong(_cursorIndexOfTime),
          weightKg = _cursor.getFloat(_cursorIndexOfWeightKg),
          weightLbs = _cursor.getFloat(_cursorIndexOfWeightLbs)
        )
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Returns the query object to Room's pool after the cursor is closed.
      _statement.release()
    }
  }

  public companion object {
    /**
     * No type converters, since every column is a plain number.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<*>>()
  }
}
