/* Stand-in for the maker's SDK class stark.common.apis.base.Weather: current weather and forecast of a city. */
package stark.common.apis.base;

import java.util.List;

public class Weather {
    public Realtime realtime;
    public List<Future> future;

    public static class Realtime {
        public String temperature;
        public String info;
        public String humidity;
        public String direct;
        public String power;
    }

    public static class Future {
        /** yyyy-MM-dd. */
        public String date;
        /** Low/high, like "1/7℃". */
        public String temperature;
        public String weather;
        public Wid wid;
    }

    public static class Wid {
        /** Weather code of the day. */
        public String day;
    }
}
