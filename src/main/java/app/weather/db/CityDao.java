/*
 * Room DAO interface for the city table. It declares a bulk insert that overwrites conflicting
 * rows, exact-match lookups by province or by city, a full listing and a row count.
 */
package app.weather.db;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.stark.weather.lib.model.bean.DbWeatherCity;

import java.util.List;

@Dao
public interface CityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(@NonNull List<DbWeatherCity> cities);

    @Query("select * from city where province = :province")
    List<DbWeatherCity> findByProvince(@NonNull String province);

    @Query("select * from city where city = :city")
    List<DbWeatherCity> findByCity(@NonNull String city);

    @Query("select * from city")
    List<DbWeatherCity> getAll();

    @Query("select count(_id) from city")
    int count();
}
