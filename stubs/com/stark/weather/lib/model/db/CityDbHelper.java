/* Stand-in for the maker's weather library class com.stark.weather.lib.model.db.CityDbHelper: provinces and cities from the project's city database. */
package com.stark.weather.lib.model.db;

import com.blankj.utilcode.util.Utils;
import com.stark.weather.lib.model.bean.DbWeatherCity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.weather.db.CityDatabase;

public class CityDbHelper {

    /** One row per province, in table order. */
    public static List<DbWeatherCity> getProvinces() {
        List<DbWeatherCity> provinces = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (DbWeatherCity city : CityDatabase.getInstance(Utils.getApp()).cityDao().getAll()) {
            if (seen.add(city.province)) {
                provinces.add(city);
            }
        }
        return provinces;
    }

    public static List<DbWeatherCity> getCityInProvince(String province) {
        return CityDatabase.getInstance(Utils.getApp()).cityDao().findByProvince(province);
    }
}
