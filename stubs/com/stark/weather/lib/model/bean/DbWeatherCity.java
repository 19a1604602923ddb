/* Stand-in for the maker's weather library class com.stark.weather.lib.model.bean.DbWeatherCity: a row of the city table. */
package com.stark.weather.lib.model.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "city")
public class DbWeatherCity {
    @PrimaryKey(autoGenerate = true)
    public int _id;
    public String id;
    public String province;
    public String city;
    public String district;
}
