/*
 * Defines the concrete Room database behind AppDatabase: it creates, drops, opens and checks six
 * SQLite tables and hands out one shared instance for each DAO type. createOpenHelper gives a
 * RoomOpenHelper a delegate that the helper calls at set points. It calls createAllTables then
 * onCreate for a new file, onOpen on every open, and onPreMigrate, onValidateSchema and
 * onPostMigrate around upgrades. The same six table names recur in createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker, so adding or renaming a table
 * means changing each of them in step.
 */
package com.seltafen.zenvovio.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unchecked suppression covers the raw HashSet, List, Map and Set types used in the validation
 * and migration methods below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each DAO field starts null and is filled once by its getter; volatile lets the getter's
    // unlocked first read see an instance that was fully built under the lock.
    private volatile SearchDao _searchDao;

    private volatile LocationSearchDao _locationSearchDao;

    private volatile HomeBottomSheetsDao _homeBottomSheetDao;

    private volatile RecentRestaurantDao _recentRestaurantDao;

    private volatile RecentRestPayeazyDao _recentRestPayeazyDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
        // 11 is the schema version the helper compares with the file's stored version; the first
        // string after the delegate is the same identity hash written into room_master_table
        // below, and the helper checks the stored row against these strings on open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
                // Backquotes let a keyword such as add serve as a column name; AUTOINCREMENT keeps
                // ids from being reused after rows are deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `label` TEXT, `type` TEXT, `add` TEXT, `date` INTEGER NOT NULL, `cityCode` TEXT)");
                // With this unique index, a plain INSERT of a second row whose code matches an
                // existing one fails with a constraint error.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_table_code` ON `search_table` (`code`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `location_search_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `type` TEXT, `name` TEXT, `add` TEXT, `locationType` TEXT, `cityCode` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `date` INTEGER NOT NULL, `isEventBlocked` INTEGER NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_location_search_table_code` ON `location_search_table` (`code`)");
                // Rows are keyed by the mobile text, so two contacts with the same mobile cannot
                // coexist.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`mobile` TEXT NOT NULL, `name` TEXT, `image` TEXT, `edUser` INTEGER NOT NULL, `prime` TEXT NOT NULL, PRIMARY KEY(`mobile`))");
                // Only type is required and is the key; every timing and counter column may be
                // NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `home_bottomsheet_table` (`type` TEXT NOT NULL, `freeze_hours` INTEGER, `freeze_end_date_time` INTEGER, `frequency` INTEGER, `days` INTEGER, `counter` INTEGER, `end_date_time` INTEGER, PRIMARY KEY(`type`))");
                // Keyed by the date text, not by code; code is nullable yet uniquely indexed, and
                // SQLite treats NULLs as distinct, so many rows may lack a code while two equal
                // non-null codes conflict.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_restaurant_table` (`name` TEXT, `code` TEXT, `image` TEXT, `address` TEXT, `restaurant_rating` TEXT, `is_payeazy` INTEGER NOT NULL, `is_prime` INTEGER NOT NULL, `link_action_url` TEXT, `city_code` TEXT, `date` TEXT NOT NULL, PRIMARY KEY(`date`))");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_restaurant_table_code` ON `recent_restaurant_table` (`code`)");
                // Same shape as recent_restaurant_table plus a latlng text column, with the same
                // date key and nullable unique code.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_rest_payeazy_table` (`name` TEXT, `code` TEXT, `image` TEXT, `address` TEXT, `restaurant_rating` TEXT, `is_payeazy` INTEGER NOT NULL, `is_prime` INTEGER NOT NULL, `link_action_url` TEXT, `city_code` TEXT, `latlng` TEXT, `date` TEXT NOT NULL, PRIMARY KEY(`date`))");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_rest_payeazy_table_code` ON `recent_rest_payeazy_table` (`code`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // A fixed id with INSERT OR REPLACE keeps a single row here, overwritten rather
                // than added each time the tables are created.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b5fa262d1133bb65f931b2da33688bf')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
                // No table declares a foreign key, so the drop order does not matter;
                // room_master_table is kept, and its row is rewritten when createAllTables runs
                // after a destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `search_table`");
                _db.execSQL("DROP TABLE IF EXISTS `location_search_table`");
                _db.execSQL("DROP TABLE IF EXISTS `Contact`");
                _db.execSQL("DROP TABLE IF EXISTS `home_bottomsheet_table`");
                _db.execSQL("DROP TABLE IF EXISTS `recent_restaurant_table`");
                _db.execSQL("DROP TABLE IF EXISTS `recent_rest_payeazy_table`");
                // mCallbacks may be null when no callbacks were registered, so each loop is
                // guarded; callbacks run in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
                // Runs after createAllTables, so callbacks here can already write to the new
                // tables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker must be set up before the callbacks run,
                // because a callback may query through the database and expect change tracking to
                // work.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing has to be done before migrations run.
            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
                // Removes the FTS content-sync triggers Room may leave behind; none of the tables
                // created above is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the expected TableInfo for each table, reads the actual one from the file and
            // compares columns, foreign keys and indices; it stops at the first mismatch and
            // returns false with the table, entity class, expected and found shapes.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsSearchTable = new HashMap<String, TableInfo.Column>(7);
                // Column arguments are name, type, notNull, primary-key position (1 for the first
                // key column, 0 when not in the key), default value; here id is NOT NULL and key
                // column 1, while label below is nullable and outside the key.
                _columnsSearchTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSearchTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
                _columnsSearchTable.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                _columnsSearchTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsSearchTable.put("add", new TableInfo.Column("add", "TEXT", false, 0, null, 1));
                _columnsSearchTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsSearchTable.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, null, 1));
                // Empty because no table declares a foreign key; a REFERENCES clause added to the
                // CREATE statement would need a matching entry here.
                final HashSet _foreignKeysSearchTable = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesSearchTable = new HashSet<TableInfo.Index>(1);
                // Name, uniqueness and column list must match the CREATE UNIQUE INDEX statement
                // exactly, or validation fails.
                _indicesSearchTable.add(new TableInfo.Index("index_search_table_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
                final TableInfo _infoSearchTable = new TableInfo("search_table", _columnsSearchTable, _foreignKeysSearchTable, _indicesSearchTable);
                // Reads the live table's columns, foreign keys and indices; a missing table or one
                // with a different shape makes the equals below false.
                final TableInfo _existingSearchTable = TableInfo.read(_db, "search_table");
                if (!_infoSearchTable.equals(_existingSearchTable)) {
                    // Returning here skips the remaining tables, so one pass reports only the
                    // first mismatch.
                    return new RoomOpenHelper.ValidationResult(false, "search_table(com.seltafen.zenvovio.database.entity.SearchEntity).\n"
                            + " Expected:\n" + _infoSearchTable + "\n"
                            + " Found:\n" + _existingSearchTable);
                }
                final HashMap<String, TableInfo.Column> _columnsLocationSearchTable = new HashMap<String, TableInfo.Column>(11);
                _columnsLocationSearchTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLocationSearchTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
                _columnsLocationSearchTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsLocationSearchTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsLocationSearchTable.put("add", new TableInfo.Column("add", "TEXT", false, 0, null, 1));
                _columnsLocationSearchTable.put("locationType", new TableInfo.Column("locationType", "TEXT", false, 0, null, 1));
                _columnsLocationSearchTable.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, null, 1));
                _columnsLocationSearchTable.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsLocationSearchTable.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsLocationSearchTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsLocationSearchTable.put("isEventBlocked", new TableInfo.Column("isEventBlocked", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysLocationSearchTable = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesLocationSearchTable = new HashSet<TableInfo.Index>(1);
                _indicesLocationSearchTable.add(new TableInfo.Index("index_location_search_table_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
                final TableInfo _infoLocationSearchTable = new TableInfo("location_search_table", _columnsLocationSearchTable, _foreignKeysLocationSearchTable, _indicesLocationSearchTable);
                final TableInfo _existingLocationSearchTable = TableInfo.read(_db, "location_search_table");
                if (!_infoLocationSearchTable.equals(_existingLocationSearchTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "location_search_table(com.seltafen.zenvovio.database.entity.LocationSearchEntity).\n"
                            + " Expected:\n" + _infoLocationSearchTable + "\n"
                            + " Found:\n" + _existingLocationSearchTable);
                }
                final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(5);
                // mobile is the single key column (position 1), matching PRIMARY KEY(mobile) in
                // the CREATE statement.
                _columnsContact.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 1, null, 1));
                _columnsContact.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsContact.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsContact.put("edUser", new TableInfo.Column("edUser", "INTEGER", true, 0, null, 1));
                _columnsContact.put("prime", new TableInfo.Column("prime", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysContact = new HashSet(0);
                // No indices are expected; the automatic index behind the primary key is not
                // listed, only indexes made with CREATE INDEX.
                final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContact = new TableInfo("Contact", _columnsContact, _foreignKeysContact, _indicesContact);
                final TableInfo _existingContact = TableInfo.read(_db, "Contact");
                if (!_infoContact.equals(_existingContact)) {
                    return new RoomOpenHelper.ValidationResult(false, "Contact(com.seltafen.zenvovio.database.entity.Contact).\n"
                            + " Expected:\n" + _infoContact + "\n"
                            + " Found:\n" + _existingContact);
                }
                final HashMap<String, TableInfo.Column> _columnsHomeBottomsheetTable = new HashMap<String, TableInfo.Column>(7);
                // type is the key, so each bottom-sheet type has at most one row.
                _columnsHomeBottomsheetTable.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
                _columnsHomeBottomsheetTable.put("freeze_hours", new TableInfo.Column("freeze_hours", "INTEGER", false, 0, null, 1));
                _columnsHomeBottomsheetTable.put("freeze_end_date_time", new TableInfo.Column("freeze_end_date_time", "INTEGER", false, 0, null, 1));
                _columnsHomeBottomsheetTable.put("frequency", new TableInfo.Column("frequency", "INTEGER", false, 0, null, 1));
                _columnsHomeBottomsheetTable.put("days", new TableInfo.Column("days", "INTEGER", false, 0, null, 1));
                _columnsHomeBottomsheetTable.put("counter", new TableInfo.Column("counter", "INTEGER", false, 0, null, 1));
                _columnsHomeBottomsheetTable.put("end_date_time", new TableInfo.Column("end_date_time", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysHomeBottomsheetTable = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesHomeBottomsheetTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHomeBottomsheetTable = new TableInfo("home_bottomsheet_table", _columnsHomeBottomsheetTable, _foreignKeysHomeBottomsheetTable, _indicesHomeBottomsheetTable);
                final TableInfo _existingHomeBottomsheetTable = TableInfo.read(_db, "home_bottomsheet_table");
                if (!_infoHomeBottomsheetTable.equals(_existingHomeBottomsheetTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "home_bottomsheet_table(com.seltafen.zenvovio.database.entity.HomeBottomSheetsEntity).\n"
                            + " Expected:\n" + _infoHomeBottomsheetTable + "\n"
                            + " Found:\n" + _existingHomeBottomsheetTable);
                }
                final HashMap<String, TableInfo.Column> _columnsRecentRestaurantTable = new HashMap<String, TableInfo.Column>(10);
                _columnsRecentRestaurantTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                // code is nullable here yet still covered by the unique index below.
                _columnsRecentRestaurantTable.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                _columnsRecentRestaurantTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsRecentRestaurantTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                _columnsRecentRestaurantTable.put("restaurant_rating", new TableInfo.Column("restaurant_rating", "TEXT", false, 0, null, 1));
                _columnsRecentRestaurantTable.put("is_payeazy", new TableInfo.Column("is_payeazy", "INTEGER", true, 0, null, 1));
                _columnsRecentRestaurantTable.put("is_prime", new TableInfo.Column("is_prime", "INTEGER", true, 0, null, 1));
                _columnsRecentRestaurantTable.put("link_action_url", new TableInfo.Column("link_action_url", "TEXT", false, 0, null, 1));
                _columnsRecentRestaurantTable.put("city_code", new TableInfo.Column("city_code", "TEXT", false, 0, null, 1));
                // date is TEXT, NOT NULL and key position 1, so two rows with the same date string
                // conflict on insert.
                _columnsRecentRestaurantTable.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysRecentRestaurantTable = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesRecentRestaurantTable = new HashSet<TableInfo.Index>(1);
                _indicesRecentRestaurantTable.add(new TableInfo.Index("index_recent_restaurant_table_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
                final TableInfo _infoRecentRestaurantTable = new TableInfo("recent_restaurant_table", _columnsRecentRestaurantTable, _foreignKeysRecentRestaurantTable, _indicesRecentRestaurantTable);
                final TableInfo _existingRecentRestaurantTable = TableInfo.read(_db, "recent_restaurant_table");
                if (!_infoRecentRestaurantTable.equals(_existingRecentRestaurantTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent_restaurant_table(com.seltafen.zenvovio.database.entity.RecentRestaurantTable).\n"
                            + " Expected:\n" + _infoRecentRestaurantTable + "\n"
                            + " Found:\n" + _existingRecentRestaurantTable);
                }
                final HashMap<String, TableInfo.Column> _columnsRecentRestPayeazyTable = new HashMap<String, TableInfo.Column>(11);
                _columnsRecentRestPayeazyTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsRecentRestPayeazyTable.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                _columnsRecentRestPayeazyTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsRecentRestPayeazyTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                _columnsRecentRestPayeazyTable.put("restaurant_rating", new TableInfo.Column("restaurant_rating", "TEXT", false, 0, null, 1));
                _columnsRecentRestPayeazyTable.put("is_payeazy", new TableInfo.Column("is_payeazy", "INTEGER", true, 0, null, 1));
                _columnsRecentRestPayeazyTable.put("is_prime", new TableInfo.Column("is_prime", "INTEGER", true, 0, null, 1));
                _columnsRecentRestPayeazyTable.put("link_action_url", new TableInfo.Column("link_action_url", "TEXT", false, 0, null, 1));
                _columnsRecentRestPayeazyTable.put("city_code", new TableInfo.Column("city_code", "TEXT", false, 0, null, 1));
                // latlng exists only in this table and not in recent_restaurant_table.
                _columnsRecentRestPayeazyTable.put("latlng", new TableInfo.Column("latlng", "TEXT", false, 0, null, 1));
                _columnsRecentRestPayeazyTable.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysRecentRestPayeazyTable = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesRecentRestPayeazyTable = new HashSet<TableInfo.Index>(1);
                _indicesRecentRestPayeazyTable.add(new TableInfo.Index("index_recent_rest_payeazy_table_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
                final TableInfo _infoRecentRestPayeazyTable = new TableInfo("recent_rest_payeazy_table", _columnsRecentRestPayeazyTable, _foreignKeysRecentRestPayeazyTable, _indicesRecentRestPayeazyTable);
                final TableInfo _existingRecentRestPayeazyTable = TableInfo.read(_db, "recent_rest_payeazy_table");
                if (!_infoRecentRestPayeazyTable.equals(_existingRecentRestPayeazyTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent_rest_payeazy_table(com.seltafen.zenvovio.database.entity.RecentRestPayeazyTable).\n"
                            + " Expected:\n" + _infoRecentRestPayeazyTable + "\n"
                            + " Found:\n" + _existingRecentRestPayeazyTable);
                }
                // Reached only when all six tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6b5fa262d1133bb65f931b2da33688bf", "36a8e068cc93ff4db77590e2b4d95279");
        // The database name comes from the configuration; with a null name the underlying SQLite
        // helper opens an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory is taken from the configuration, so it decides which SQLite implementation
        // backs the helper.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Empties every table in one transaction; the schema and the stored version stay.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        // Getting the writable database may open or create the file first, running the delegate's
        // create, migrate and open steps.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String _table : new String[] {"search_table", "location_search_table", "Contact", "home_bottomsheet_table", "recent_restaurant_table", "recent_rest_payeazy_table"}) {
                // DELETE does not reset AUTOINCREMENT counters, so new ids continue after the
                // highest id used before.
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            // If any DELETE throws, this is skipped and endTransaction rolls back, leaving every
            // table as it was.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers are notified only for these six names, which must match the table names
        // exactly, including the capital C in Contact.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_table","location_search_table","Contact","home_bottomsheet_table","recent_restaurant_table","recent_rest_payeazy_table");
    }

    @NonNull
    @Override
    public List getAutoMigrations(@NonNull Map map) {
        // No auto-migrations are declared; a new empty list is returned on each call.
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // A new empty set is returned on each call, since no auto-migration needs a spec.
        return new HashSet<>();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        // Maps each DAO class to the converter classes it needs, taken from static methods on its
        // implementation; AbstractListDao supplies its own list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SearchDao.class, SearchDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(LocationSearchDao.class, LocationSearchDaoImpl.getEmptyList());
        _typeConvertersMap.put(AbstractListDao.class, AbstractListDao.getEmptyList());
        _typeConvertersMap.put(RecentRestaurantDao.class, RecentRestaurantDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(RecentRestPayeazyDao.class, RecentRestPayeazyDaoImpl.getEmptyList());
        _typeConvertersMap.put(HomeBottomSheetsDao.class, HomeBottomSheetDaoImpl.getEmptyList());
        return _typeConvertersMap;
    }

    @Override
    public HomeBottomSheetsDao getHomeBottomSheetsDao() {
        // Once the field is set, callers return here without taking the lock.
        if (_homeBottomSheetDao != null) {
            return _homeBottomSheetDao;
        } else {
            synchronized(this) {
                // A second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if(_homeBottomSheetDao == null) {
                    _homeBottomSheetDao = new HomeBottomSheetDaoImpl(this);
                }
                return _homeBottomSheetDao;
            }
        }
    }

    @Override
    public LocationSearchDao getLocationSearchDao() {
        if (_locationSearchDao != null) {
            return _locationSearchDao;
        } else {
            synchronized(this) {
                if(_locationSearchDao == null) {
                    // Like the other getters, it builds the instance once, passing in this
                    // database, and keeps it for the life of this object.
                    _locationSearchDao = new LocationSearchDaoImpl(this);
                }
                return _locationSearchDao;
            }
        }
    }

    @Override
    public RecentRestPayeazyDao getRecentRestPayeazyDao() {
        if (_recentRestPayeazyDao != null) {
            return _recentRestPayeazyDao;
        } else {
            synchronized(this) {
                if(_recentRestPayeazyDao == null) {
                    _recentRestPayeazyDao = new RecentRestPayeazyDaoImpl(this);
                }
                return _recentRestPayeazyDao;
            }
        }
    }

    @Override
    public RecentRestaurantDao getRecentRestaurantDao() {
        if (_recentRestaurantDao != null) {
            return _recentRestaurantDao;
        } else {
            synchronized(this) {
                if(_recentRestaurantDao == null) {
                    _recentRestaurantDao = new RecentRestaurantDaoImpl(this);
                }
                return _recentRestaurantDao;
            }
        }
    }

    @Override
    public SearchDao getSearchDao() {
        if (_searchDao != null) {
            return _searchDao;
        } else {
            synchronized(this) {
                if(_searchDao == null) {
                    // Later calls return this same SearchDaoImpl.
                    _searchDao = new SearchDaoImpl(this);
                }
                return _searchDao;
            }
        }
    }
}
