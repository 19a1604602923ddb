/*
 * Implements CityDao directly against the Room runtime. An insertion adapter, built once, binds
 * each DbWeatherCity to an INSERT OR REPLACE statement. Each read acquires a pooled
 * RoomSQLiteQuery, runs it through DBUtil and maps cursor columns by name into new beans. The
 * cursor and query are freed in finally. Every method first asserts that no suspending transaction
 * is active, so each one is a blocking call.
 */
package app.weather.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.stark.weather.lib.model.bean.DbWeatherCity;

import java.util.ArrayList;
import java.util.List;

public final class CityDaoImpl
implements CityDao {
    /**
     * Shared by the insertion adapter and every query, and the source of the transactions used in
     * insertAll.
     */
    public final RoomDatabase database;
    /**
     * Holds the compiled insert statement that insertAll reuses.
     */
    public final EntityInsertionAdapter<DbWeatherCity> insertionAdapter;

    public CityDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<DbWeatherCity>(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, DbWeatherCity city) {
                // Parameter indexes must match the column order in createQuery: 1 _id, 2 id, 3
                // province, 4 city, 5 district.
                statement.bindLong(1, city._id);
                String value = city.id;
                // A null field is bound as SQL NULL rather than passed to bindString.
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }
                value = city.province;
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value);
                }
                value = city.city;
                if (value == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value);
                }
                value = city.district;
                if (value == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value);
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) sends an _id of 0 as NULL instead of 0. Any other _id is used as
                // given, and OR REPLACE overwrites a row it conflicts with.
                return "INSERT OR REPLACE INTO `city` (`_id`,`id`,`province`,`city`,`district`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
    }

    @Override
    public List<DbWeatherCity> findByCity(String city) {
        // The second argument is the number of ? placeholders. The pooled query must be released
        // after use, which the finally block does.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from city where city = ?", 1);
        // A null city binds NULL, and since "city = NULL" is never true in SQL, the result is then
        // an empty list.
        if (city == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, city);
        }
        // Throws if called inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, so it must stay open while the
        // rows are read.
        Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            // Columns are looked up by name once, before the loop. A missing column throws instead
            // of reading the wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int provinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int districtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "district");
            // Sized to the row count so the list does not grow during the loop.
            ArrayList<DbWeatherCity> arrayList = new ArrayList<DbWeatherCity>(cursor.getCount());
            while (cursor.moveToNext()) {
                DbWeatherCity dbWeatherCity = new DbWeatherCity();
                dbWeatherCity._id = cursor.getInt(idIndex);
                // Text columns are checked with isNull so that a stored NULL stays null in the
                // bean.
                dbWeatherCity.id = cursor.isNull(cityIdIndex) ? null : cursor.getString(cityIdIndex);
                dbWeatherCity.province = cursor.isNull(provinceIndex) ? null : cursor.getString(provinceIndex);
                dbWeatherCity.city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                dbWeatherCity.district = cursor.isNull(districtIndex) ? null : cursor.getString(districtIndex);
                arrayList.add(dbWeatherCity);
            }
            // No matching rows gives an empty list, never null.
            return arrayList;
        }
        finally {
            // Runs even if mapping throws, so the cursor is always closed and the query returned
            // to the pool.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public int count() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select count(_id) from city", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            // moveToFirst is false only if there is no result row, so 0 is the fallback.
            // count(_id) skips rows whose _id is NULL.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
        finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public void insertAll(List<DbWeatherCity> list) {
        this.database.assertNotSuspendingTransaction();
        // The whole list goes in one transaction. If any row throws, endTransaction runs without
        // setTransactionSuccessful, so none of the rows are kept.
        this.database.beginTransaction();
        try {
            // An empty list inserts nothing and still commits.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same steps and column mapping as findByCity, filtered on province instead.
     */
    @Override
    public List<DbWeatherCity> findByProvince(String province) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from city where province = ?", 1);
        if (province == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, province);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int provinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int districtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "district");
            ArrayList<DbWeatherCity> arrayList = new ArrayList<DbWeatherCity>(cursor.getCount());
            while (cursor.moveToNext()) {
                DbWeatherCity dbWeatherCity = new DbWeatherCity();
                dbWeatherCity._id = cursor.getInt(idIndex);
                dbWeatherCity.id = cursor.isNull(cityIdIndex) ? null : cursor.getString(cityIdIndex);
                dbWeatherCity.province = cursor.isNull(provinceIndex) ? null : cursor.getString(provinceIndex);
                dbWeatherCity.city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                dbWeatherCity.district = cursor.isNull(districtIndex) ? null : cursor.getString(districtIndex);
                arrayList.add(dbWeatherCity);
            }
            return arrayList;
        }
        finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    /**
     * Same mapping with no filter, so every row is loaded into memory at once.
     */
    @Override
    public List<DbWeatherCity> getAll() {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("select * from city", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int provinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int districtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "district");
            ArrayList<DbWeatherCity> arrayList = new ArrayList<DbWeatherCity>(cursor.getCount());
            while (cursor.moveToNext()) {
                DbWeatherCity dbWeatherCity = new DbWeatherCity();
                dbWeatherCity._id = cursor.getInt(idIndex);
                dbWeatherCity.id = cursor.isNull(cityIdIndex) ? null : cursor.getString(cityIdIndex);
                dbWeatherCity.province = cursor.isNull(provinceIndex) ? null : cursor.getString(provinceIndex);
                dbWeatherCity.city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                dbWeatherCity.district = cursor.isNull(districtIndex) ? null : cursor.getString(districtIndex);
                arrayList.add(dbWeatherCity);
            }
            return arrayList;
        }
        finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

}
