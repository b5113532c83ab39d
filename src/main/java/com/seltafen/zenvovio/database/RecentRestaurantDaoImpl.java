/*
 * Saves and reads recently viewed restaurants through Room. Inserts go through an adapter that
 * binds an entity's ten properties to positional parameters, a shared delete statement trims the
 * table to its newest rows by date, and the read binds one city-code pattern and rebuilds entities
 * from the cursor column by column. Each write runs in its own transaction, and every pooled
 * statement or cursor is released in a finally block, so it is reused even when a step throws.
 */
package com.seltafen.zenvovio.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.seltafen.zenvovio.database.entity.RecentRestaurantTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentRestaurantDaoImpl implements RecentRestaurantDao {
  private final RoomDatabase db;

  // Built once and reused for every insert: it compiles the statement below and binds one entity
  // to it per call.
  private final androidx.room.EntityInsertionAdapter<RecentRestaurantTable> insertAdapter;

  private final SharedSQLiteStatement clearStatement;

  public RecentRestaurantDaoImpl(RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new androidx.room.EntityInsertionAdapter<RecentRestaurantTable>(db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert that clashes with an existing key overwrite that row instead
        // of raising a constraint error, so inserting the same key again refreshes it.
        return "INSERT OR REPLACE INTO `recent_restaurant_table` (`name`,`code`,`image`,`address`,`restaurant_rating`,`is_payeazy`,`is_prime`,`link_action_url`,`city_code`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, RecentRestaurantTable value) {
        // Nullable text properties are bound as SQL NULL, because the statement rejects a null
        // string passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getRestaurant_rating() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRestaurant_rating());
        }
        // SQLite has no boolean type, so the two flags are stored as 1 or 0, and searchByName
        // reads any nonzero value back as true.
        final int _tmp;
        _tmp = value.is_payeazy() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.is_prime() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getLink_action_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink_action_url());
        }
        if (value.getCity_code() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity_code());
        }
        // The date is bound with no null check, so every entity saved here needs a non-null date;
        // it is also the column the trim and the search sort on.
        stmt.bindString(10, value.getDate());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Keeps only the 50 most recent rows
        final String _query = "Delete FROM recent_restaurant_table where date IN (select date from recent_restaurant_table ORDER BY date DESC LIMIT -1 OFFSET 50)";
        // In SQLite a LIMIT of -1 means no upper bound, so the subquery returns every date after
        // the 50 newest; with 53 rows, the 3 oldest are selected and deleted.
        return _query;
      }
    };
  }

  // Empty because every column maps directly to a String or boolean, so no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final RecentRestaurantTable model) {
    // Room's guard that rejects this blocking call when it is made inside a suspending
    // transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      insertAdapter.insert(model);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clear() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is given back even if beginning the transaction fails.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = clearStatement.acquire();
    try {
      db.beginTransaction();
      try {
        // A table that holds 50 rows or fewer is left unchanged, because the OFFSET skips all of
        // them.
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
  public List<RecentRestaurantTable> searchByName(final String cityCode) {
    // The argument is a LIKE pattern on city_code: % and _ act as wildcards, and without them only
    // that code matches, ignoring ASCII case. Rows come back newest date first, at most 10.
    final String _sql = "SELECT * FROM recent_restaurant_table WHERE city_code LIKE (?) ORDER BY date DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, cityCode);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop, and a missing column throws here
      // rather than giving wrong values for each row.
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfRestaurantRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "restaurant_rating");
      final int _cursorIndexOfIsPayeazy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_payeazy");
      final int _cursorIndexOfIsPrime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_prime");
      final int _cursorIndexOfLinkActionUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link_action_url");
      final int _cursorIndexOfCityCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
      final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<RecentRestaurantTable> _result = new ArrayList<RecentRestaurantTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentRestaurantTable _item;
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
        final String _tmpDate;
        // Read with no NULL check, to match the insert, which always binds a date.
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item = new RecentRestaurantTable(_tmpName,_tmpCode,_tmpImage,_tmpAddress,_tmpRestaurant_rating,_tmpIs_payeazy,_tmpIs_prime,_tmpLink_action_url,_tmpCity_code,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both steps run even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
