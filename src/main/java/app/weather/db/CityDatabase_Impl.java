/*
 * Gives Room the schema and helpers for CityDatabase. It supplies an open helper that creates,
 * drops and opens the single city table at schema version 1, and an invalidation tracker watching
 * that table. It also provides a clear-all that deletes every row inside a transaction, and a DAO
 * built once on first use. Room calls createOpenHelper and createInvalidationTracker while
 * building the database. onOpen then stores the opened handle and starts the tracker before any
 * query runs.
 */
package app.weather.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What Room's annotation processor would generate for CityDatabase; Room finds it by this name.
 */
public final class CityDatabase_Impl extends CityDatabase {

    /**
     * volatile lets the double-checked lock in cityDao() publish a fully built DAO to other
     * threads.
     */
    private volatile CityDao cityDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version 1 here must match @Database's version. "city-v1" is the identity hash Room
        // stores and compares on open.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Columns as CityDaoImpl's INSERT writes them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`id` TEXT, `province` TEXT, `city` TEXT, `district` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Called by Room when it falls back to a destructive migration.
                db.execSQL("DROP TABLE IF EXISTS `city`");
            }

            // Nothing extra on first creation; createAllTables has already built the table.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first because Room's query methods run against it once the
                // tracker is started.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Always reports the schema as valid, so a different on-disk table is not caught
                // here.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "city-v1");
        // The factory from the builder's configuration creates the real SQLite helper under the
        // name "city.db" given in CityDatabase.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Naming "city" makes observers of that table hear about writes.
        return new InvalidationTracker(this, "city");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // endTransaction in finally always closes the transaction, even when execSQL throws.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `city`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public CityDao cityDao() {
        if (cityDao == null) {
            synchronized (this) {
                if (cityDao == null) {
                    // Built at most once per database object.
                    cityDao = new CityDaoImpl(this);
                }
            }
        }
        return cityDao;
    }
}
