/*
 * Lazily opens one Room database named city.db, shared through a synchronized getter, and seeds
 * its city table from a bundled JSON asset. Seeding runs inside the same synchronized method as
 * opening, so two first callers cannot both insert the list. Callers reach the rows through
 * cityDao() on the returned instance.
 */
package app.weather.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.GsonUtils;
import com.stark.weather.lib.model.bean.DbWeatherCity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * The city table, filled from the cities.json asset the first time it is found empty.
 */
@Database(entities = DbWeatherCity.class, version = 1, exportSchema = false)
public abstract class CityDatabase extends RoomDatabase {

    /**
     * Built from the application context, so no activity is kept alive by this static field.
     */
    private static CityDatabase instance;

    public abstract CityDao cityDao();

    public static synchronized CityDatabase getInstance(Context context) {
        if (instance == null) {
            // Main-thread queries are allowed: SelLocationActivity reads the table on the main thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), CityDatabase.class, "city.db")
                    .allowMainThreadQueries().build();
            // This check runs only when the instance is first built in a process. A table emptied
            // while the process runs is refilled at the next start, not at once.
            if (instance.cityDao().count() == 0) {
                try (Reader reader = new InputStreamReader(context.getAssets().open("cities.json"), "UTF-8")) {
                    // GsonUtils.getListType builds the List<DbWeatherCity> type, and the whole
                    // array is read into memory before the insert.
                    List<DbWeatherCity> cities = GsonUtils.fromJson(reader, GsonUtils.getListType(DbWeatherCity.class));
                    instance.cityDao().insertAll(cities);
                } catch (IOException e) {
                    // The instance is already assigned here, so a later call returns the unseeded
                    // database without trying the asset again.
                    throw new IllegalStateException(e);
                }
            }
        }
        return instance;
    }
}
