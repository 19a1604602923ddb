/*
 * Robolectric tests that drive the app's weather feature through its screens: the launcher's
 * weather entry, the weather screen, and the province-then-city picker whose result changes the
 * shown city. They also check the Room city table through CityDao and the temperature splitting in
 * WeatherUtil. The helpers build on one another. openWeather builds the launcher and follows its
 * recorded intent to a weather screen. laidOut forces a layout so that row, rows and tap can reach
 * view holders. idle advances the paused main looper so that posted work and the 500 ms tap guard
 * take effect between steps.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.stark.weather.lib.model.bean.DbWeatherCity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.weather.db.CityDao;
import app.weather.db.CityDatabase;
import flc.ast.activity.SelLocationActivity;
import flc.ast.activity.WeatherActivity;
import hfg.xdxz.gaq.R;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;
import weatherutil.WeatherUtil;

/** Issue 5: the weather screen, the city picker and the Room city table. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class WeatherTest {

    @Before
    public void setUp() {
        // Hands the Robolectric application to the utilcode library before any activity or SPUtil
        // call runs in a test.
        Utils.init(RuntimeEnvironment.getApplication());
        FastClickUtil.isFastClick(); // the clock restarts per test: forget earlier tests' taps
    }

    private static void idle(int ms) {
        // idleFor advances the paused looper's clock by ms and runs every task due by then;
        // idle(0) runs only the tasks already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the weather screen from the launcher's weather entry. */
    private static WeatherActivity openWeather() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvMainWeather).performClick();
        // Robolectric only records the intent here and starts nothing, so the weather screen is
        // built by hand from that same intent below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), intent.getComponent().getClassName());
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
        // Runs the work the screen posted while starting, so its texts and list are filled before
        // callers assert on them.
        idle(0);
        return weather;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The list has no view holders until it is measured and laid out; rows outside the 400 by 2000
     * px box get none, and row() would then throw a NullPointerException for them.
     */
    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 2000);
        return rv;
    }

    private static String row(RecyclerView rv, int pos, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Reads tvLocationItemText from every adapter position, so this helper fits only the picker's
     * list and needs laidOut first.
     */
    private static List<String> rows(RecyclerView rv) {
        String[] out = new String[rv.getAdapter().getItemCount()];
        for (int i = 0; i < out.length; i++) out[i] = row(rv, i, R.id.tvLocationItemText);
        return Arrays.asList(out);
    }

    private static void tap(RecyclerView rv, int pos) {
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    @Test
    public void showsWeatherOfDefaultCity() {
        WeatherActivity a = openWeather();
        // With nothing yet saved under WEATHER_CITY, the screen opens on 北京 and shows its current
        // weather and a five-day list.
        assertEquals("北京", text(a, R.id.tvLocationTitle));
        assertEquals("3", text(a, R.id.tvWeatherTempNum));
        assertEquals("-4/6°c", text(a, R.id.tvWeatherTemp));
        assertEquals("晴", text(a, R.id.tvWeatherText));
        assertEquals("30%", text(a, R.id.tvWeatherHumidity));
        assertEquals("北风3级", text(a, R.id.tvWeatherWind));
        RecyclerView rv = laidOut(a, R.id.rvWeatherList);
        assertEquals(5, rv.getAdapter().getItemCount());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        assertEquals("今天  " + f.format(day.getTime()), row(rv, 0, R.id.tvWeatherItemDate));
        day.add(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 indexes the string; when tomorrow
        // is a Wednesday (4), it picks 三, and the regex accepts both 星期三 and 周三 before the date.
        String week = "日一二三四五六".charAt(day.get(Calendar.DAY_OF_WEEK) - 1) + "  " + f.format(day.getTime());
        assertTrue(row(rv, 1, R.id.tvWeatherItemDate).matches("(星期|周)" + week));
        assertEquals("多云", row(rv, 1, R.id.tvWeatherItemText));
        assertEquals("-3/7°c", row(rv, 1, R.id.tvWeatherItemTemp));
        // Only the first four rows have their icons checked; each row's drawable is matched by the
        // resource id it was created from.
        int[] icons = {R.drawable.ic_weather_sun, R.drawable.ic_weather_cloud, R.drawable.ic_weather_sun, R.drawable.ic_weather_overcast};
        for (int i = 0; i < icons.length; i++) {
            ImageView iv = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivWeatherItemImg);
            assertEquals(icons[i], shadowOf(iv.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void picksProvinceThenCityAndShowsItsWeather() {
        WeatherActivity weather = openWeather();
        weather.findViewById(R.id.llWeatherLocation).performClick();
        // The picker is opened for a result with request code 1002, the only code that
        // onActivityResult acts on in the next test.
        ShadowActivity.IntentForResult req = shadowOf(weather).getNextStartedActivityForResult();
        assertEquals(1002, req.requestCode);
        SelLocationActivity sel = Robolectric.buildActivity(SelLocationActivity.class, req.intent).setup().get();
        // Waits past the 500 ms tap guard and lets the picker's posted list load run before the
        // first tap.
        idle(600);
        RecyclerView rv = laidOut(sel, R.id.rvLocationList);
        List<String> provinces = Arrays.asList("北京", "上海", "广东", "浙江", "四川", "江苏");
        assertEquals(provinces, rows(rv));
        // Position 2 is 广东, so its three cities replace the province list. The title still reads
        // 选择省份 here and shows 选择城市 only after idle, so the title change is posted rather than made
        // inside the click.
        tap(rv, 2);
        rv = laidOut(sel, R.id.rvLocationList);
        assertEquals(Arrays.asList("广州", "深圳", "珠海"), rows(rv));
        assertEquals("选择省份", text(sel, R.id.tvSelLocationTitle));
        tap(rv, 0); // within 500 ms of the last tap: ignored
        idle(600);
        assertEquals("选择城市", text(sel, R.id.tvSelLocationTitle));
        assertEquals(Arrays.asList("广州", "深圳", "珠海"), rows(laidOut(sel, R.id.rvLocationList)));
        // Back from the city list goes back to the provinces and does not finish the picker.
        sel.onBackPressed(); // back: cities to provinces
        idle(600);
        assertFalse(sel.isFinishing());
        assertEquals("选择省份", text(sel, R.id.tvSelLocationTitle));
        assertEquals(provinces, rows(laidOut(sel, R.id.rvLocationList)));
        tap(laidOut(sel, R.id.rvLocationList), 2);
        idle(600);
        // After the guard window has passed, position 1 of 广东's cities is 深圳, which finishes the
        // picker with RESULT_OK and the city in LOCATION_CITY.
        tap(laidOut(sel, R.id.rvLocationList), 1);
        assertTrue(sel.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sel).getResultCode());
        Intent data = shadowOf(sel).getResultIntent();
        assertEquals("深圳", data.getStringExtra("LOCATION_CITY"));
        // Delivers the picker's result to the weather screen's onActivityResult as if the system
        // had returned it, using the request recorded above.
        shadowOf(weather).receiveResult(req.intent, Activity.RESULT_OK, data);
        assertEquals("深圳", text(weather, R.id.tvLocationTitle));
        assertEquals("23", text(weather, R.id.tvWeatherTempNum));
        assertEquals("阵雨", text(weather, R.id.tvWeatherText));
        // saved: the next visit opens on the chosen city
        idle(0);
        // The chosen city is saved under WEATHER_CITY once the posted work runs, so a freshly
        // opened weather screen shows 深圳's 23 degrees.
        assertEquals("深圳", SPUtil.getString(weather, "WEATHER_CITY", null));
        assertEquals("23", text(openWeather(), R.id.tvWeatherTempNum));
    }

    @Test
    public void resultsThatLeaveTheWeatherAsItWas() {
        WeatherActivity a = openWeather();
        // None of these three results changes the screen: a cancelled result, an unknown request
        // code (1001) and an empty city.
        a.onActivityResult(1002, Activity.RESULT_CANCELED, new Intent().putExtra("LOCATION_CITY", "上海"));
        a.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("LOCATION_CITY", "上海"));
        a.onActivityResult(1002, Activity.RESULT_OK, new Intent().putExtra("LOCATION_CITY", ""));
        assertEquals("北京", text(a, R.id.tvLocationTitle));
        assertEquals("3", text(a, R.id.tvWeatherTempNum));
        // a city the weather server lacks: the location changes, the weather stays
        a.onActivityResult(1002, Activity.RESULT_OK, new Intent().putExtra("LOCATION_CITY", "拉萨"));
        assertEquals("拉萨", text(a, R.id.tvLocationTitle));
        assertEquals("3", text(a, R.id.tvWeatherTempNum));
        assertEquals("30%", text(a, R.id.tvWeatherHumidity));
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.rvWeatherList)).getAdapter().getItemCount());
    }

    @Test
    public void cityDaoQueriesAndReplaceOnConflict() {
        CityDao dao = CityDatabase.getInstance(RuntimeEnvironment.getApplication()).cityDao();
        // The database comes seeded with 13 cities; count() and getAll() must agree.
        assertEquals(13, dao.count());
        assertEquals(13, dao.getAll().size());
        List<DbWeatherCity> zj = dao.findByProvince("浙江");
        assertEquals(3, zj.size());
        assertEquals("杭州", zj.get(0).city);
        // Province lookup matches the whole name only, so 浙 finds nothing.
        assertTrue(dao.findByProvince("浙").isEmpty());
        DbWeatherCity wx = dao.findByCity("无锡").get(0);
        assertEquals("101190201", wx.id);
        assertEquals("江苏", wx.province);
        assertTrue(dao.findByCity("拉萨").isEmpty());
        // renamed reuses wx's primary key _id but leaves id unset, so inserting it replaces that
        // row: the count stays 13, 无锡 disappears, and the new row's id is null.
        DbWeatherCity renamed = new DbWeatherCity();
        renamed._id = wx._id;
        renamed.province = "江苏";
        renamed.city = "无锡市";
        try {
            dao.insertAll(Collections.singletonList(renamed));
            assertEquals(13, dao.count());
            assertTrue(dao.findByCity("无锡").isEmpty());
            DbWeatherCity got = dao.findByCity("无锡市").get(0);
            assertEquals(wx._id, got._id);
            assertNull(got.id);
        } finally {
            // Puts the original row back even when an assertion above fails, so the table ends as
            // it was seeded.
            dao.insertAll(Collections.singletonList(wx));
        }
        assertEquals("101190201", dao.findByCity("无锡").get(0).id);
    }

    @Test
    public void temperatureSplitsAfterSlash() {
        // With true the text up to and including the slash is kept, and with false the text after
        // it; with no slash, true gives "" and false gives the whole string.
        assertEquals("1/", WeatherUtil.getTemperature("1/7℃", true));
        assertEquals("7℃", WeatherUtil.getTemperature("1/7℃", false));
        assertEquals("", WeatherUtil.getTemperature("25℃", true));
        assertEquals("25℃", WeatherUtil.getTemperature("25℃", false));
    }
}
