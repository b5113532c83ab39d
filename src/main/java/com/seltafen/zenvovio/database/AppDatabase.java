/*
 * Defines the app's Room database as a lazily built process-wide singleton that hands out five
 * DAOs and upgrades stored data from schema version 4 up to 11. getInstance builds it once, and
 * buildDatabase registers both the migrations and a creation callback. Readiness is tracked in a
 * LiveData flag by two routes: checkExistingDatabase sets it at once if the file is already on
 * disk, and the onCreate callback sets it on a disk-IO thread after a fixed delay when the file is
 * first created.
 */
package com.seltafen.zenvovio.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract com.seltafen.zenvovio.database.SearchDao getSearchDao();

    public abstract LocationSearchDao getLocationSearchDao();

    public abstract RecentRestaurantDao getRecentRestaurantDao();

    public abstract HomeBottomSheetsDao getHomeBottomSheetsDao();

    public abstract RecentRestPayeazyDao getRecentRestPayeazyDao();

    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a
     * half-constructed instance.
     */
    static volatile AppDatabase instance;

    /**
     * Set only to true, by notifyReady; it starts with no value until one of the two readiness
     * routes posts.
     */
    private final MutableLiveData<Boolean> databaseReady = new MutableLiveData<>();

    // Waits 4 seconds before the freshly created database is reported ready
    static void delayStartup() {
        try {
            Thread.sleep(4000);
        } catch (InterruptedException e) {
        }
    }

    /**
     * Build the database. {@link Builder#build()} only sets up the database configuration and
     * creates a new instance of the database.
     * The SQLite database is only created when it's accessed for the first time.
     */
    private static AppDatabase buildDatabase(final Context context, final AppExecuters executers) {
        // Any database below version 4 has no migration path here, and with no destructive
        // fallback set, Room fails when opening it.
        return Room.databaseBuilder(context, AppDatabase.class, "zenvovio_db")
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        executers.diskIO().execute(new Runnable() {
                            @Override
                            public void run() {
                                delayStartup();
                                // Runs on the executor after the instance has been assigned, so
                                // this returns the same singleton and readiness is posted to the
                                // object callers already hold.
                                instance = AppDatabase.getInstance(context, executers);
                                instance.notifyReady();
                            }
                        });
                    }
                })
                .addMigrations(MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11)
                .build();
    }

    /**
     * Get the database instance.
     *
     * @param context   The context.
     * @param executers The global executers.
     * @return The database.
     */
    public static AppDatabase getInstance(final Context context, final AppExecuters executers) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is passed rather than the caller's context, so the
                    // long-lived singleton does not hold on to a shorter-lived context.
                    instance = buildDatabase(context.getApplicationContext(), executers);
                    // This runs right after build(), before Room creates the file, so on a fresh
                    // install the file is absent and readiness comes only from the onCreate
                    // callback.
                    instance.checkExistingDatabase(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * Check whether the database file already exists and mark the database as ready if so.
     */
    private void checkExistingDatabase(Context context) {
        final boolean databaseExists = context.getDatabasePath("zenvovio_db").exists();
        if (databaseExists) {
            notifyReady();
        }
    }

    /**
     * postValue hands the value to the main thread; if it is posted twice before the main thread
     * runs, observers see a single true.
     */
    final void notifyReady() {
        // May be called from a background thread
        this.databaseReady.postValue(true);
    }


    /**
     * Room chains these in order, so a version 7 database opened at version 11 runs 7_8, 8_9, 9_10
     * and then 10_11.
     */
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS FTSearch");
            database.execSQL("DROP TABLE IF EXISTS LocationSearch");
        }
    };

    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `numbers` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The drop is needed because CREATE IF NOT EXISTS would otherwise keep the old table
            // shape; any existing contact rows are discarded.
            database.execSQL("DROP TABLE IF EXISTS Contact");
            database.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`number` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `edUser` INTEGER NOT NULL, `prime` TEXT NOT NULL, PRIMARY KEY(`number`))");
        }
    };


    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS Contact");
            // The primary key moves from number to mobile, and name and image become nullable.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`mobile` TEXT NOT NULL, `name` TEXT, `image` TEXT, `edUser` INTEGER NOT NULL, `prime` TEXT NOT NULL, PRIMARY KEY(`mobile`))");
        }
    };

    static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS recent_restaurant_table (name TEXT, code TEXT, image TEXT, address TEXT, restaurant_rating TEXT, is_payeazy INTEGER NOT NULL DEFAULT 0, is_prime INTEGER NOT NULL DEFAULT 0, link_action_url TEXT, city_code TEXT, date TEXT PRIMARY KEY NOT NULL) ");
            // A unique index on code lets each restaurant code appear at most once, while rows are
            // keyed by date; the index name follows Room's index_table_column form so schema
            // validation matches.
            database.execSQL("CREATE UNIQUE INDEX index_recent_restaurant_table_code ON recent_restaurant_table (code)");


            database.execSQL("CREATE TABLE IF NOT EXISTS `home_bottomsheet_table` (`type` TEXT NOT NULL" +
                    ", `freeze_hours` INTEGER " +
                    ", `freeze_end_date_time` INTEGER, `frequency` INTEGER," +
                    " `days` INTEGER," +
                    "`end_date_time` INTEGER," +
                    "`counter` INTEGER, PRIMARY KEY(`type`))");

        }


    };

    static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS recent_rest_payeazy_table (name TEXT, code TEXT, image TEXT, address TEXT, restaurant_rating TEXT, " +
                    "is_payeazy INTEGER NOT NULL DEFAULT 0, is_prime INTEGER NOT NULL DEFAULT 0, link_action_url TEXT, city_code TEXT, latlng TEXT, date TEXT PRIMARY KEY NOT NULL)");
            database.execSQL("CREATE UNIQUE INDEX index_recent_rest_payeazy_table_code ON recent_rest_payeazy_table (code)");
        }
    };

    static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite requires a default when adding a NOT NULL column to a table that may already
            // have rows, so existing rows get 0.
            database.execSQL("ALTER TABLE location_search_table ADD COLUMN isEventBlocked INTEGER NOT NULL DEFAULT 0");
        }
    };

}
