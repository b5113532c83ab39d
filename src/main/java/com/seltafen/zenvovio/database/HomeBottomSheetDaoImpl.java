/*
 * Stores and reads home_bottomsheet_table rows through Room: the constructor builds an insert
 * adapter, an update adapter and two reusable delete statements on the shared RoomDatabase, and
 * each public method borrows one of them. Every write runs in its own transaction, committed only
 * once setTransactionSuccessful is reached, so an exception rolls it back. Entity accessors pair
 * with columns by position, not by name: title with type, position with freeze_hours, timestamp
 * with freeze_end_date_time, visibility with frequency, status with days, priority with counter
 * and expiry with end_date_time.
 */
package com.seltafen.zenvovio.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltafen.zenvovio.database.entity.HomeBottomSheetsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HomeBottomSheetDaoImpl implements HomeBottomSheetsDao {
  /**
   * Shared by every adapter and statement here; all transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert; binds the seven columns of one entity per call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHomeBottomSheetsEntity;

  /**
   * Used only by update; binds seven SET values plus the type value that selects the row.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfHomeBottomSheetsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable delete that updateCounter binds with days and todayDate before running.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  public HomeBottomSheetDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeBottomSheetsEntity = new EntityInsertionAdapter<HomeBottomSheetsEntity>(__db) {
      @Override
      protected String createQuery() {
        // On a uniqueness conflict SQLite deletes the existing row and inserts this one, so a
        // duplicate key never makes insert fail.
        return "INSERT OR REPLACE INTO `home_bottomsheet_table` (`type`,`freeze_hours`,`freeze_end_date_time`,`frequency`,`days`,`counter`,`end_date_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, HomeBottomSheetsEntity entity) {
        bindEntity(statement, entity);
      }

      // Nullable wrappers become SQL NULL instead of 0, so getBottomSheets can hand back null for
      // a value that was never set.
      protected void bindEntity(SupportSQLiteStatement statement, HomeBottomSheetsEntity entity) {
        statement.bindString(1, entity.getTitle());
        if (entity.getPosition() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getPosition());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTimestamp());
        }
        if (entity.getVisibility() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getVisibility());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getStatus());
        }
        if (entity.getPriority() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPriority());
        }
        if (entity.getExpiry() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getExpiry());
        }
      }
    };
    this.__updateAdapterOfHomeBottomSheetsEntity = new EntityDeletionOrUpdateAdapter<HomeBottomSheetsEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a constraint violation undoes this statement and throws, which skips
        // setTransactionSuccessful in update and rolls the transaction back.
        return "UPDATE OR ABORT `home_bottomsheet_table` SET `type` = ?,`freeze_hours` = ?,`freeze_end_date_time` = ?,`frequency` = ?,`days` = ?,`counter` = ?,`end_date_time` = ? WHERE `type` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, HomeBottomSheetsEntity entity) {
        bindEntity(statement, entity);
      }

      protected void bindEntity(SupportSQLiteStatement statement, HomeBottomSheetsEntity entity) {
        statement.bindString(1, entity.getTitle());
        if (entity.getPosition() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getPosition());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTimestamp());
        }
        if (entity.getVisibility() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getVisibility());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getStatus());
        }
        if (entity.getPriority() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPriority());
        }
        if (entity.getExpiry() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getExpiry());
        }
        // The WHERE key reuses getTitle, the same value written to type, so the row is located by
        // its current type and an update can never change a row's type.
        statement.bindString(8, entity.getTitle());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM home_bottomsheet_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Example: end_date_time 1000, days 1 and todayDate 90000 give 1000 + 86400 = 87400 <
        // 90000, so the row goes. With todayDate 87400 it stays, because the test is strict. A
        // NULL end_date_time makes the sum NULL, and such rows are never deleted.
        final String _query = "DELETE FROM home_bottomsheet_table WHERE end_date_time + (? * 86400) < ?";
        return _query;
      }
    };
  }

  /**
   * Collections.emptyList() is immutable, so adding to the returned list throws
   * UnsupportedOperationException.
   */
  public static List getEmptyList() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final HomeBottomSheetsEntity entity) {
    // Room's guard against calling this blocking method inside a suspending transaction; it is
    // checked before any transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeBottomSheetsEntity.insert(entity);
      // If insert threw, this is skipped and endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HomeBottomSheetsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this entity; matching no row is not an error and changes nothing.
      __updateAdapterOfHomeBottomSheetsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The cached compiled statement is borrowed here and returned in the outer finally even when
    // execution or the commit fails, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateCounter(final long todayDate, final int days) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
    int _argIndex = 1;
    // days fills the multiplier placeholder and todayDate the bound; swapping them changes which
    // rows qualify.
    _stmt.bindLong(_argIndex, days);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, todayDate);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteExpired.release(_stmt);
    }
  }

  @Override
  public List<HomeBottomSheetsEntity> getBottomSheets() {
    // No WHERE or ORDER BY, so every row comes back in whatever order SQLite returns; an empty
    // table yields an empty list, never null.
    final String _sql = "SELECT * FROM home_bottomsheet_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by name before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfHBSTable = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHBSFH = CursorUtil.getColumnIndexOrThrow(_cursor, "freeze_hours");
      final int _cursorIndexOfHBSFETD = CursorUtil.getColumnIndexOrThrow(_cursor, "freeze_end_date_time");
      final int _cursorIndexOfHBSFre = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfHBSDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfHBSCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
      final int _cursorIndexOfHBSETD = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_time");
      final List<HomeBottomSheetsEntity> _result = new ArrayList<HomeBottomSheetsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HomeBottomSheetsEntity _item;
        _item = new HomeBottomSheetsEntity();
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfHBSTable);
        _item.setTitle(_tmpTitle);
        final Integer _tmpPosition;
        // isNull is tested first because getInt returns a primitive and cannot express NULL; four
        // columns come back as Integer and the two date-time columns as Long.
        if (_cursor.isNull(_cursorIndexOfHBSFH)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfHBSFH);
        }
        _item.setPosition(_tmpPosition);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfHBSFETD)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfHBSFETD);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Integer _tmpVisibility;
        if (_cursor.isNull(_cursorIndexOfHBSFre)) {
          _tmpVisibility = null;
        } else {
          _tmpVisibility = _cursor.getInt(_cursorIndexOfHBSFre);
        }
        _item.setVisibility(_tmpVisibility);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfHBSDays)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfHBSDays);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfHBSCount)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfHBSCount);
        }
        _item.setPriority(_tmpPriority);
        final Long _tmpExpiry;
        if (_cursor.isNull(_cursorIndexOfHBSETD)) {
          _tmpExpiry = null;
        } else {
          _tmpExpiry = _cursor.getLong(_cursorIndexOfHBSETD);
        }
        _item.setExpiry(_tmpExpiry);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both run even when reading throws, returning the pooled query for reuse.
      _statement.release();
    }
  }
}
