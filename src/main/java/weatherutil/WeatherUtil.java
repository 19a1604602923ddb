package weatherutil;

import hfg.xdxz.gaq.R;

/**
 * Temperature text and icons for the weather screen.
 */
public class WeatherUtil {

    /**
     * Splits a range like "1/7℃" after the "/": low gives "1/", high gives "7℃". Without a "/" low
     * gives "" and high the whole text, so low + high is always the input.
     */
    public static String getTemperature(String temperature, boolean low) {
        // indexOf gives -1 without a "/", so end is 0; a null temperature throws
        // NullPointerException.
        int end = temperature.indexOf('/') + 1;
        return low ? temperature.substring(0, end) : temperature.substring(end);
    }

    /** Icon of a weather code; an unknown code shows the sun. */
    public static int getWeatherIcon(String wid) {
        int code;
        try {
            // Leading zeros parse, e.g. "07" gives 7; null or non-numeric text falls back to the
            // sun.
            code = Integer.parseInt(wid);
        } catch (NumberFormatException e) {
            return R.drawable.ic_weather_sun;
        }
        if (code == 1) return R.drawable.ic_weather_cloud;
        if (code == 2) return R.drawable.ic_weather_overcast;
        if (code >= 3 && code <= 12 || code == 19 || code >= 21 && code <= 25) return R.drawable.ic_weather_rain;
        if (code >= 13 && code <= 17 || code >= 26 && code <= 28) return R.drawable.ic_weather_snow;
        if (code == 18 || code == 20 || code >= 29 && code <= 31 || code == 53) return R.drawable.ic_weather_fog;
        // Codes outside every range above, such as 0 or 32, also end here.
        return R.drawable.ic_weather_sun;
    }
}
