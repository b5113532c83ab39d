/*
 * Keeps a search history in Room's search_table. insertAll writes a batch of entities in one
 * transaction through a reusable insert adapter, and trimOldEntries runs a shared delete that
 * keeps the 50 highest ids. Each of the three finders binds its arguments to a pooled query,
 * returns at most 10 rows ordered by descending id, and copies each row into a new SearchEntity
 * through its setters. Cursors and statements are released in finally blocks, so they are returned
 * to the pool even when reading fails.
 */
package com.seltafen.zenvovio.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.seltafen.zenvovio.database.entity.SearchEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDaoImpl implements SearchDao {
  private final RoomDatabase db;

  private final androidx.room.EntityInsertionAdapter<SearchEntity> insertAdapter;

  private final SharedSQLiteStatement clearStatement;

  public SearchDaoImpl(RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new androidx.room.EntityInsertionAdapter<SearchEntity>(db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL. Entities built from a suggestion never set id, so
        // they arrive with 0 and are stored without an explicit id, while a nonzero id is written
        // as given and replaces a clashing row.
        return "INSERT OR REPLACE INTO `search_table` (`id`,`code`,`label`,`type`,`add`,`date`,`cityCode`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, SearchEntity value) {
        // Column names differ from the properties: name goes to label, location to add and time to
        // date, and the finders map them back the same way.
        stmt.bindLong(1, value.getId());
        // The text fields are bound with no null check, so code, name, type, location and city
        // code must all be set before saving; a null value makes the bind throw.
        stmt.bindString(2, value.getCode());
        stmt.bindString(3, value.getName());
        stmt.bindString(4, value.getType());
        stmt.bindString(5, value.getLocation());
        // The date column holds the entity's long time value, but the trim orders by id, not by
        // this column.
        stmt.bindLong(6, value.getTime());
        stmt.bindString(7, value.getCityCode());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Keeps only the 50 newest rows
        final String _query = "Delete FROM search_table where id IN (select id from search_table ORDER BY id DESC LIMIT -1 OFFSET 50)";
        // A LIMIT of -1 means no upper bound in SQLite, so the subquery picks every id after the
        // 50 highest; with ids 1 to 53 stored, ids 3, 2 and 1 are deleted.
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<SearchEntity> restaurants) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so if any bind or insert throws, none of
      // the list is kept; an empty list commits without writing anything.
      insertAdapter.insert(restaurants);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void trimOldEntries() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so the
    // shared slot is freed even if the transaction cannot begin.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = clearStatement.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      clearStatement.release(_stmt);
    }
  }

  @Override
  public List<SearchEntity> findByLabel(final String name) {
    // The argument is used as the LIKE pattern as it stands, so callers must add % for a partial
    // match; the 10 rows with the highest ids come first.
    final String _sql = "SELECT * FROM search_table WHERE label LIKE (?) ORDER BY id DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAdd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCityCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      // Each row becomes a new empty SearchEntity filled through its setters, because the class
      // has no constructor that takes all the fields.
      final List<SearchEntity> _result = new ArrayList<SearchEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchEntity _item;
        final int _tmpId;
        // id is read with getInt to match the int field, and date with getLong because it holds
        // the long time value.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpAdd;
        _tmpAdd = _cursor.getString(_cursorIndexOfAdd);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        _item = new SearchEntity();
        _item.setId(_tmpId);
        _item.setCode(_tmpCode);
        _item.setName(_tmpLabel);
        _item.setType(_tmpType);
        _item.setLocation(_tmpAdd);
        _item.setTime(_tmpDate);
        _item.setCityCode(_tmpCityCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both steps run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchEntity> findByCityTypeAndLabel(final String name, final String cityCode,
      final String type) {
    final String _sql = "SELECT * FROM search_table WHERE cityCode=(?) AND type=(?) AND label LIKE (?) ORDER BY id DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Slots follow the order of the placeholders in the SQL (city code, type, then the label
    // pattern), not the order of the method's parameters.
    _statement.bindString(_argIndex, cityCode);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    _argIndex = 3;
    _statement.bindString(_argIndex, name);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAdd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCityCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final List<SearchEntity> _result = new ArrayList<SearchEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpAdd;
        _tmpAdd = _cursor.getString(_cursorIndexOfAdd);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        _item = new SearchEntity();
        _item.setId(_tmpId);
        _item.setCode(_tmpCode);
        _item.setName(_tmpLabel);
        _item.setType(_tmpType);
        _item.setLocation(_tmpAdd);
        _item.setTime(_tmpDate);
        _item.setCityCode(_tmpCityCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchEntity> findNonEventsByCityAndLabel(final String name, final String cityCode) {
    // Event is excluded by a fixed literal. The = and != comparisons are case-sensitive under
    // SQLite's default collation, so a type stored as event in lower case is still returned.
    final String _sql = "SELECT * FROM search_table WHERE cityCode=(?) AND type!='Event' AND label LIKE (?) ORDER BY id DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The city code fills slot 1 and the label pattern fills slot 2, again following placeholder
    // order.
    _statement.bindString(_argIndex, cityCode);
    _argIndex = 2;
    _statement.bindString(_argIndex, name);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAdd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCityCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final List<SearchEntity> _result = new ArrayList<SearchEntity>(_cursor.getCount());
      // Same column-to-setter mapping as findByLabel, so label becomes name, add becomes location
      // and date becomes time.
      while(_cursor.moveToNext()) {
        final SearchEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpAdd;
        _tmpAdd = _cursor.getString(_cursorIndexOfAdd);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        _item = new SearchEntity();
        _item.setId(_tmpId);
        _item.setCode(_tmpCode);
        _item.setName(_tmpLabel);
        _item.setType(_tmpType);
        _item.setLocation(_tmpAdd);
        _item.setTime(_tmpDate);
        _item.setCityCode(_tmpCityCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
