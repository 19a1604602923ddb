/*
 * Binds future weather entries into item_weather rows: a day label with the date, the weather
 * text, a temperature range built by WeatherUtil, and an icon chosen from the day's weather id.
 * The first row gets the now_day label, and later rows get a Chinese weekday worked out from their
 * date.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.blankj.utilcode.util.TimeUtils;

import hfg.xdxz.gaq.R;

import java.text.SimpleDateFormat;

import stark.common.apis.base.Weather;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import weatherutil.WeatherUtil;

/**
 * 天气.
 */
public class WeatherAdapter extends StkProviderMultiAdapter<Weather.Future> {

    public WeatherAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(95));
        addItemProvider(new WeatherItemProvider());
    }

    public class WeatherItemProvider extends BaseItemProvider<Weather.Future> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_weather;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Weather.Future future) {
            String date;
            // The label depends on position, not on the date, so whichever entry is first gets the
            // now_day label.
            if (baseViewHolder.getAdapterPosition() == 0) {
                date = getContext().getString(R.string.now_day);
            } else {
                // The yyyy-MM-dd pattern has to match the format of future.date for the weekday
                // lookup.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                date = TimeUtils.getChineseWeek(future.date, format);
            }
            baseViewHolder.setText(R.id.tvWeatherItemDate, date + "  " + future.date);
            baseViewHolder.setText(R.id.tvWeatherItemText, future.weather);
            String wd = WeatherUtil.getTemperature(future.temperature, true) +
                WeatherUtil.getTemperature(future.temperature, false);
            // Two temperature strings are joined, then the last character of the result is dropped
            // and °c is appended in its place.
            wd = wd.substring(0, wd.length() - 1) + "°c";
            baseViewHolder.setText(R.id.tvWeatherItemTemp, wd);
            baseViewHolder.setImageResource(R.id.ivWeatherItemImg, WeatherUtil.getWeatherIcon(future.wid.day));
        }
    }
}
