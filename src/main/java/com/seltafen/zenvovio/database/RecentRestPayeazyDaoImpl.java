/*
 * Keeps recent_rest_payeazy_table through Room. The constructor prepares one INSERT OR REPLACE
 * adapter and one reusable trimming delete; insert and clear each run theirs inside a single
 * transaction. The three searches differ only in their WHERE clause and bindings: each sorts by
 * the text column date, greatest first, caps the result at 10, and rebuilds every row through the
 * eleven-argument RecentRestPayeazyTable constructor. The booleans is_payeazy and is_prime are
 * stored as 1 or 0 and read back as true for any nonzero value.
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

import com.seltafen.zenvovio.database.entity.RecentRestPayeazyTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecentRestPayeazyDaoImpl implements RecentRestPayeazyDao {
  /**
   * Every adapter, statement and query here runs against this database and its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert; its bind step maps the entity's eleven getters onto the eleven
   * placeholders in order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRecentRestPayeazyTable;

  /**
   * Reusable delete that clear borrows and returns on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public RecentRestPayeazyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentRestPayeazyTable = new EntityInsertionAdapter<RecentRestPayeazyTable>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: when the new row breaks a uniqueness constraint, SQLite deletes the old row
        // and writes this one, so re-inserting an entry does not fail.
        return "INSERT OR REPLACE INTO `recent_rest_payeazy_table` (`name`,`code`,`image`,`address`,`restaurant_rating`,`is_payeazy`,`is_prime`,`link_action_url`,`city_code`,`latlng`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, RecentRestPayeazyTable entity) {
        bindEntity(statement, entity);
      }

      // Nullable text values bind as SQL NULL, which keeps them null on read-back; date, by
      // contrast, is bound with no null branch.
      protected void bindEntity(SupportSQLiteStatement statement, RecentRestPayeazyTable entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCode());
        }
        if (entity.getImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImage());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddress());
        }
        if (entity.getRestaurant_rating() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRestaurant_rating());
        }
        // The flag is written as 1 for true and 0 for false; the searches turn any nonzero value
        // back into true.
        final int _tmp;
        _tmp = entity.is_payeazy() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.is_prime() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getLink_action_url() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLink_action_url());
        }
        if (entity.getCity_code() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCity_code());
        }
        if (entity.getLatlng() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLatlng());
        }
        // date is both the sort key of the searches and the key clear trims by, and it is stored
        // as text, so ordering compares characters: "9" ranks above "10" in DESC order.
        statement.bindString(11, entity.getDate());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Keeps the 50 entries with the greatest date strings: the subquery skips the top 50 and,
        // with LIMIT -1 meaning no limit, returns the rest. Rows are deleted by date value, so if
        // the 50th and 51st entries share a date, both go, along with every other row carrying
        // that date.
        final String _query = "Delete FROM recent_rest_payeazy_table where date IN (select date from recent_rest_payeazy_table ORDER BY date DESC LIMIT -1 OFFSET 50)";
        return _query;
      }
    };
  }

  /**
   * Collections.emptyList() is immutable; adding to the returned list throws
   * UnsupportedOperationException.
   */
  public static List getEmptyList() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final RecentRestPayeazyTable t) {
    // Room's guard against running this blocking write inside a suspending transaction, checked
    // before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentRestPayeazyTable.insert(t);
      // Reached only if insert did not throw; otherwise endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is borrowed once and returned in the outer finally even if the delete
    // or the commit fails, keeping it reusable.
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
  public List<RecentRestPayeazyTable> searchByName(final String name) {
    final String _sql = "SELECT * FROM recent_rest_payeazy_table WHERE name LIKE (?) ORDER BY date DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL; name LIKE NULL evaluates to NULL, so no row qualifies and an empty
    // list comes back.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled query are both released in finally, even when reading fails.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by column name before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfRestaurantRating = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurant_rating");
      final int _cursorIndexOfIsPayeazy = CursorUtil.getColumnIndexOrThrow(_cursor, "is_payeazy");
      final int _cursorIndexOfIsPrime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_prime");
      final int _cursorIndexOfLinkActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "link_action_url");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
      final int _cursorIndexOfLatlng = CursorUtil.getColumnIndexOrThrow(_cursor, "latlng");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // Presized to the row count, which is at most 10 because of the LIMIT.
      final List<RecentRestPayeazyTable> _result = new ArrayList<RecentRestPayeazyTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentRestPayeazyTable _item;
        final String _tmpName;
        // Nullable text columns are tested with isNull first so a stored NULL stays null in the
        // rebuilt entity.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpRestaurant_rating;
        if (_cursor.isNull(_cursorIndexOfRestaurantRating)) {
          _tmpRestaurant_rating = null;
        } else {
          _tmpRestaurant_rating = _cursor.getString(_cursorIndexOfRestaurantRating);
        }
        final boolean _tmpIs_payeazy;
        final int _tmp;
        // Any nonzero integer counts as true, matching the 1 or 0 that insert writes.
        _tmp = _cursor.getInt(_cursorIndexOfIsPayeazy);
        _tmpIs_payeazy = _tmp != 0;
        final boolean _tmpIs_prime;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrime);
        _tmpIs_prime = _tmp_1 != 0;
        final String _tmpLink_action_url;
        if (_cursor.isNull(_cursorIndexOfLinkActionUrl)) {
          _tmpLink_action_url = null;
        } else {
          _tmpLink_action_url = _cursor.getString(_cursorIndexOfLinkActionUrl);
        }
        final String _tmpCity_code;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCity_code = null;
        } else {
          _tmpCity_code = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpLatlng;
        if (_cursor.isNull(_cursorIndexOfLatlng)) {
          _tmpLatlng = null;
        } else {
          _tmpLatlng = _cursor.getString(_cursorIndexOfLatlng);
        }
        final String _tmpDate;
        // date is read with no isNull check, matching its unconditional bind on insert.
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        // All eleven values are gathered first because the entity is built through its
        // constructor, whose parameter order this argument list must follow exactly.
        _item = new RecentRestPayeazyTable(_tmpName,_tmpCode,_tmpImage,_tmpAddress,_tmpRestaurant_rating,_tmpIs_payeazy,_tmpIs_prime,_tmpLink_action_url,_tmpCity_code,_tmpLatlng,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentRestPayeazyTable> searchByCityAndName(final String name, final String city_code) {
    final String _sql = "SELECT * FROM recent_rest_payeazy_table WHERE city_code=(?) AND name LIKE (?) ORDER BY date DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null city_code binds NULL, and city_code = NULL is never true, so the result is empty.
    if (city_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city_code);
    }
    // The second placeholder takes the name pattern; a null name likewise matches nothing.
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfRestaurantRating = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurant_rating");
      final int _cursorIndexOfIsPayeazy = CursorUtil.getColumnIndexOrThrow(_cursor, "is_payeazy");
      final int _cursorIndexOfIsPrime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_prime");
      final int _cursorIndexOfLinkActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "link_action_url");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
      final int _cursorIndexOfLatlng = CursorUtil.getColumnIndexOrThrow(_cursor, "latlng");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<RecentRestPayeazyTable> _result = new ArrayList<RecentRestPayeazyTable>(_cursor.getCount());
      // Row mapping is the same as in searchByName: isNull checks on text columns, nonzero for
      // true, constructor rebuild.
      while (_cursor.moveToNext()) {
        final RecentRestPayeazyTable _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpRestaurant_rating;
        if (_cursor.isNull(_cursorIndexOfRestaurantRating)) {
          _tmpRestaurant_rating = null;
        } else {
          _tmpRestaurant_rating = _cursor.getString(_cursorIndexOfRestaurantRating);
        }
        final boolean _tmpIs_payeazy;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPayeazy);
        _tmpIs_payeazy = _tmp != 0;
        final boolean _tmpIs_prime;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrime);
        _tmpIs_prime = _tmp_1 != 0;
        final String _tmpLink_action_url;
        if (_cursor.isNull(_cursorIndexOfLinkActionUrl)) {
          _tmpLink_action_url = null;
        } else {
          _tmpLink_action_url = _cursor.getString(_cursorIndexOfLinkActionUrl);
        }
        final String _tmpCity_code;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCity_code = null;
        } else {
          _tmpCity_code = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpLatlng;
        if (_cursor.isNull(_cursorIndexOfLatlng)) {
          _tmpLatlng = null;
        } else {
          _tmpLatlng = _cursor.getString(_cursorIndexOfLatlng);
        }
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item = new RecentRestPayeazyTable(_tmpName,_tmpCode,_tmpImage,_tmpAddress,_tmpRestaurant_rating,_tmpIs_payeazy,_tmpIs_prime,_tmpLink_action_url,_tmpCity_code,_tmpLatlng,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentRestPayeazyTable> searchByCity(final String city_code) {
    final String _sql = "SELECT * FROM recent_rest_payeazy_table WHERE city_code LIKE (?) ORDER BY date DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, city_code);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfRestaurantRating = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurant_rating");
      final int _cursorIndexOfIsPayeazy = CursorUtil.getColumnIndexOrThrow(_cursor, "is_payeazy");
      final int _cursorIndexOfIsPrime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_prime");
      final int _cursorIndexOfLinkActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "link_action_url");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
      final int _cursorIndexOfLatlng = CursorUtil.getColumnIndexOrThrow(_cursor, "latlng");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<RecentRestPayeazyTable> _result = new ArrayList<RecentRestPayeazyTable>(_cursor.getCount());
      // Same row mapping as searchByName; the list holds at most 10 entries, greatest date first.
      while (_cursor.moveToNext()) {
        final RecentRestPayeazyTable _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpRestaurant_rating;
        if (_cursor.isNull(_cursorIndexOfRestaurantRating)) {
          _tmpRestaurant_rating = null;
        } else {
          _tmpRestaurant_rating = _cursor.getString(_cursorIndexOfRestaurantRating);
        }
        final boolean _tmpIs_payeazy;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPayeazy);
        _tmpIs_payeazy = _tmp != 0;
        final boolean _tmpIs_prime;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrime);
        _tmpIs_prime = _tmp_1 != 0;
        final String _tmpLink_action_url;
        if (_cursor.isNull(_cursorIndexOfLinkActionUrl)) {
          _tmpLink_action_url = null;
        } else {
          _tmpLink_action_url = _cursor.getString(_cursorIndexOfLinkActionUrl);
        }
        final String _tmpCity_code;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCity_code = null;
        } else {
          _tmpCity_code = _cursor.getString(_cursorIndexOfCityCode);
        }
        final String _tmpLatlng;
        if (_cursor.isNull(_cursorIndexOfLatlng)) {
          _tmpLatlng = null;
        } else {
          _tmpLatlng = _cursor.getString(_cursorIndexOfLatlng);
        }
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item = new RecentRestPayeazyTable(_tmpName,_tmpCode,_tmpImage,_tmpAddress,_tmpRestaurant_rating,_tmpIs_payeazy,_tmpIs_prime,_tmpLink_action_url,_tmpCity_code,_tmpLatlng,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs after the cursor closes, whatever happened in the try block, returning the query
      // object to the pool.
      _statement.release();
    }
  }
}
