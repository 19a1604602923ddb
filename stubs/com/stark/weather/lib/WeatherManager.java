/* Stand-in for the maker's weather library class com.stark.weather.lib.WeatherManager: the weather server cannot be had, so it answers from a small table of its own. */
package com.stark.weather.lib;

import androidx.lifecycle.LifecycleOwner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import callback.ResultCallback;
import stark.common.apis.base.Weather;

public class WeatherManager {

    /** city, temperature, humidity, wind direction, wind power, low, high, pattern. */
    private static final String[] CITIES = {
            "北京,3,30,北风,3级,-4,6,0", "上海,12,65,东风,2级,8,14,1",
            "广州,22,75,东南风,2级,18,26,2", "深圳,23,78,东南风,3级,19,26,2",
            "珠海,22,80,南风,3级,18,25,2", "杭州,12,60,东北风,3级,7,15,1",
            "宁波,11,68,东北风,4级,7,14,1", "温州,14,70,东风,3级,10,17,1",
            "成都,10,82,北风,1级,6,12,3", "绵阳,9,80,北风,2级,5,11,3",
            "南京,9,55,东北风,3级,4,12,1", "苏州,11,62,东风,2级,6,13,1",
            "无锡,10,60,东风,2级,5,13,1"};
    /** Five days of weather text and code per pattern. */
    private static final String[][] PATTERNS = {
            {"晴,00", "多云,01", "晴,00", "阴,02", "晴,00"},
            {"多云,01", "小雨,07", "阴,02", "多云,01", "晴,00"},
            {"阵雨,03", "多云,01", "小雨,07", "晴,00", "多云,01"},
            {"阴,02", "雾,18", "小雨,07", "阴,02", "多云,01"}};
    /** Day-to-day change of low and high. */
    private static final int[] SHIFT = {0, 1, -1, 2, 0};

    /** Answers at once, before returning. */
    public static void getWeather(LifecycleOwner owner, String city, ResultCallback<Weather> callback) {
        for (String row : CITIES) {
            String[] f = row.split(",");
            if (!f[0].equals(city)) continue;
            String[][] days = new String[5][];
            for (int i = 0; i < 5; i++) {
                days[i] = PATTERNS[Integer.parseInt(f[7])][i].split(",");
            }
            Weather weather = new Weather();
            weather.realtime = new Weather.Realtime();
            weather.realtime.temperature = f[1];
            weather.realtime.info = days[0][0];
            weather.realtime.humidity = f[2];
            weather.realtime.direct = f[3];
            weather.realtime.power = f[4];
            weather.future = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            for (int i = 0; i < 5; i++) {
                Weather.Future future = new Weather.Future();
                future.date = format.format(calendar.getTime());
                future.temperature = (Integer.parseInt(f[5]) + SHIFT[i]) + "/" + (Integer.parseInt(f[6]) + SHIFT[i]) + "℃";
                future.weather = days[i][0];
                future.wid = new Weather.Wid();
                future.wid.day = days[i][1];
                weather.future.add(future);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            callback.onResult(true, "", weather);
            return;
        }
        callback.onResult(false, "No weather for " + city, null);
    }
}
