/*
 * Shows current weather and a forecast list for one city, starting from the city saved under
 * WEATHER_CITY or the location_def string. Tapping the location row opens SelLocationActivity with
 * request code 1002. onActivityResult takes the returned city, shows it and fetches again.
 * getWeather asks WeatherManager for the city's weather, then copies the realtime fields into the
 * text views and the future entries into the adapter.
 */
package flc.ast.activity;

import callback.ResultCallback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.weather.lib.WeatherManager;

import flc.ast.BaseAc;
import flc.ast.adapter.WeatherAdapter;
import flc.ast.databinding.ActivityWeatherBinding;

import hfg.xdxz.gaq.R;

import stark.common.apis.base.Weather;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class WeatherActivity extends BaseAc<ActivityWeatherBinding> {

    private WeatherAdapter weatherAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_weather;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.llWeatherLocation.setOnClickListener(this);
        mDataBinding.rvWeather.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        weatherAdapter = new WeatherAdapter();
        mDataBinding.rvWeather.setAdapter(weatherAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code must match the one used in onClickCallback; SelLocationActivity
        // attaches an intent whenever it returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            String city = data.getStringExtra("LOCATION_CITY");
            if (!TextUtils.isEmpty(city)) {
                mDataBinding.tvLocation.setText(city);
                getWeather(city);
            }
        }
    }

    private void getWeather(String city) {
        WeatherManager.getWeather(this, city, new ResultCallback() {
            @Override
            public void onResult(boolean success, String errMsg, @Nullable Object data) {
                Weather weather = (Weather) data;
                // A null result leaves all weather views unchanged.
                if (weather != null) {
                    mDataBinding.tvTemperature.setText(weather.realtime.temperature);
                    // Drops the last character of the first forecast day's temperature and adds
                    // °c, so a value such as "28℃" is shown as "28°c".
                    String temperature = weather.future.get(0).temperature.substring(0, weather.future.get(0).temperature.length() - 1);
                    mDataBinding.tvFutureTemperature.setText(temperature + "°c");
                    mDataBinding.tvInfo.setText(weather.realtime.info);
                    mDataBinding.tvHumidity.setText(weather.realtime.humidity + "%");
                    // Wind direction and power are joined with no separator.
                    mDataBinding.tvWind.setText(weather.realtime.direct + weather.realtime.power);
                    weatherAdapter.setList(weather.future);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Falls back to the location_def string until a city has been picked once.
        String city = SPUtil.getString(mContext, "WEATHER_CITY", getString(R.string.location_def));
        mDataBinding.tvLocation.setText(city);
        getWeather(city);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.llWeatherLocation) {
            startActivityForResult(new Intent(mContext, SelLocationActivity.class), 1002);
        }
    }
}
