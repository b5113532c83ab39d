/*
 * Keeps location_search_table through Room, pairing one insert adapter with two reusable delete
 * statements built once in the constructor. insert writes or replaces a record, deleteByCode drops
 * rows with a given code, clear keeps only the 50 rows with the highest id, and searchByName
 * returns at most 10 matches ordered by id, highest first. Each write runs in its own transaction,
 * and every borrowed statement or query is released in a finally block.
 */
package com.seltafen.zenvovio.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltafen.zenvovio.database.entity.LocationSearchEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationSearchDaoImpl implements LocationSearchDao {
  private final RoomDatabase __db;

  /**
   * Used only by insert, binding all eleven columns of one entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocationSearchEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCode;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public LocationSearchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationSearchEntity = new EntityInsertionAdapter<LocationSearchEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before insertion, so an entity whose id is 0
        // does not store a literal 0. Any other id is written as given and, under OR REPLACE,
        // displaces a row it collides with.
        return "INSERT OR REPLACE INTO `location_search_table` (`id`,`code`,`type`,`name`,`add`,`locationType`,`cityCode`,`latitude`,`longitude`,`date`,`isEventBlocked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LocationSearchEntity entity) {
        bindEntity(statement, entity);
      }

      // Every value is bound with no null branch; getLocation feeds the column add and getLocType
      // feeds locationType.
      protected void bindEntity(SupportSQLiteStatement statement, LocationSearchEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCode());
        statement.bindString(3, entity.getType());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getLocation());
        statement.bindString(6, entity.getLocType());
        statement.bindString(7, entity.getCityCode());
        statement.bindDouble(8, entity.getLat());
        statement.bindDouble(9, entity.getLng());
        statement.bindLong(10, entity.getTime());
        statement.bindLong(11, entity.getEventBlocked());
      }
    };
    this.__preparedStmtOfDeleteByCode = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Exact match on code: every row carrying it is removed, or none when no row does.
        final String _query = "Delete FROM location_search_table where code = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // The subquery orders ids highest first, skips the first 50 and, since LIMIT -1 means no
        // limit in SQLite, returns all the rest for deletion. Example: ids 1 to 53 keep 4 to 53
        // and delete 1, 2 and 3; with 50 or fewer rows nothing is deleted.
        final String _query = "Delete FROM location_search_table where id IN (select id from location_search_table ORDER BY id DESC LIMIT -1 OFFSET 50)";
        return _query;
      }
    };
  }

  public static List getEmptyList() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final LocationSearchEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationSearchEntity.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByCode(final String code) {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is borrowed here and handed back in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCode.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, code);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByCode.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<LocationSearchEntity> searchByName(final String name) {
    // LIKE compares against name exactly as passed, so callers supply any % or _ wildcards;
    // without them it is a whole-value match, case-insensitive for ASCII letters in SQLite.
    // Results run from highest id down and stop at 10.
    final String _sql = "SELECT * FROM location_search_table WHERE name LIKE (?) ORDER BY id DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located once by name; a missing one throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "add");
      final int _cursorIndexOfLocType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfEventBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isEventBlocked");
      final List<LocationSearchEntity> _result = new ArrayList<LocationSearchEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationSearchEntity _item;
        _item = new LocationSearchEntity();
        final int _tmpId;
        // No isNull checks here: each column goes straight into the entity's setter.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpLocType;
        _tmpLocType = _cursor.getString(_cursorIndexOfLocType);
        _item.setLocType(_tmpLocType);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        _item.setCityCode(_tmpCityCode);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final int _tmpEventBlocked;
        _tmpEventBlocked = _cursor.getInt(_cursorIndexOfEventBlocked);
        _item.setEventBlocked(_tmpEventBlocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the pooled query happen even if a read throws.
      _statement.release();
    }
  }
}
