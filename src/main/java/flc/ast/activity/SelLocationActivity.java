/*
 * Lets the user pick a city in two steps, provinces first and then the cities of the chosen
 * province. Both lists are read from CityDbHelper into the single listShow list that feeds the
 * adapter. The step field records which list is shown, 0 for provinces and 1 for cities, and both
 * the back handling and the item click branch on it. Picking a city saves it under WEATHER_CITY
 * and returns it to the caller as the LOCATION_CITY extra with RESULT_OK.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.weather.lib.model.bean.DbWeatherCity;
import com.stark.weather.lib.model.db.CityDbHelper;

import flc.ast.BaseAc;
import flc.ast.adapter.LocationAdapter;
import flc.ast.databinding.ActivitySelLocationBinding;

import hfg.xdxz.gaq.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

public class SelLocationActivity extends BaseAc<ActivitySelLocationBinding> {

    private LocationAdapter locationAdapter;
    private List<String> listShow = new ArrayList<>();
    /**
     * Set only inside the delayed runnables, so it changes 500 ms after a list is loaded, not at
     * the moment the list is shown.
     */
    private int step = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_location;
    }

    @Override
    public void initData() {
        getProvinces();
    }

    private void getCity(String province) {
        showDialog(getString(R.string.get_city_ing));
        // listShow is cleared and refilled for each step, so the province list is gone once cities
        // are loaded and must be read again to go back.
        listShow.clear();
        List<DbWeatherCity> cities = CityDbHelper.getCityInProvince(province);
        if (cities != null) {
            for (DbWeatherCity dbWeatherCity : cities) {
                listShow.add(dbWeatherCity.city);
            }
        }
        // An empty or null query result only hides the list and does not replace the adapter's
        // items.
        if (listShow.size() > 0) {
            locationAdapter.setList(listShow);
            mDataBinding.rvLocation.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvLocation.setVisibility(View.GONE);
        }
        mDataBinding.tvTitle.setText(R.string.sel_provinces);
        // The dialog stays up for 500 ms, and until this runnable runs step is still 0, so a tap
        // in that window is handled as a province pick.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                step = 1;
                mDataBinding.tvTitle.setText(R.string.sel_city);
            }
        }, 500);
    }

    private void getProvinces() {
        showDialog(getString(R.string.get_provinces_ing));
        listShow.clear();
        List<DbWeatherCity> provinceCities = CityDbHelper.getProvinces();
        if (provinceCities != null) {
            for (DbWeatherCity dbWeatherCity : provinceCities) {
                listShow.add(dbWeatherCity.province);
            }
        }
        if (listShow.size() > 0) {
            locationAdapter.setList(listShow);
            mDataBinding.rvLocation.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvLocation.setVisibility(View.GONE);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                step = 0;
                mDataBinding.tvTitle.setText(R.string.sel_provinces);
            }
        }, 500);
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the city step the back arrow returns to the provinces instead of closing;
                // onBackPressed keeps the same rule for the system back key.
                if (step == 0) {
                    finish();
                } else {
                    getProvinces();
                }
            }
        });
        mDataBinding.rvLocation.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        locationAdapter = new LocationAdapter();
        mDataBinding.rvLocation.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onBackPressed() {
        if (step == 0) {
            finish();
        } else {
            getProvinces();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Drops taps that FastClickUtil judges too quick after the previous one.
        if (FastClickUtil.isFastClick()) return;
        if (step == 0) {
            getCity(locationAdapter.getItem(position));
        } else {
            // Saved under the same key that WeatherActivity reads on start, and also returned so
            // the caller can update at once.
            SPUtil.putString(mContext, "WEATHER_CITY", locationAdapter.getItem(position));
            Intent intent = new Intent();
            intent.putExtra("LOCATION_CITY", locationAdapter.getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
