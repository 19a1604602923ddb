/*
 * Abstract data-binding class for the weather screen that keeps eleven views as final fields. They
 * are an event container, a relative layout, the back button, the location row, the forecast list,
 * and six text views: location, humidity, future temperature, temperature, info and wind. The
 * constructor assigns each view once, in the argument order the implementation supplies.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the weather screen, in the order ActivityWeatherBindingImpl casts them.
 */
public abstract class ActivityWeatherBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;

    /**
     * The budget binding has a field of the same name, but here container5 is a StkRelativeLayout.
     */
    @NonNull
    public final StkRelativeLayout container5;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final StkLinearLayout llWeatherLocation;

    @NonNull
    public final StkRecycleView rvWeather;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvHumidity;

    @NonNull
    public final TextView tvFutureTemperature;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvWind;

    /**
     * This signature fixes each view's type at compile time. A layout view of a different class
     * fails only at the cast in the implementation.
     */
    public ActivityWeatherBinding(Object obj, View view, int i, StkEvent1Container container, StkRelativeLayout container5, ImageView ivBack, StkLinearLayout llWeatherLocation, StkRecycleView rvWeather, TextView tvLocation, TextView tvHumidity, TextView tvFutureTemperature, TextView tvTemperature, TextView tvInfo, TextView tvWind) {
        super(obj, view, i);
        this.container = container;
        this.container5 = container5;
        this.ivBack = ivBack;
        this.llWeatherLocation = llWeatherLocation;
        this.rvWeather = rvWeather;
        this.tvLocation = tvLocation;
        this.tvHumidity = tvHumidity;
        this.tvFutureTemperature = tvFutureTemperature;
        this.tvTemperature = tvTemperature;
        this.tvInfo = tvInfo;
        this.tvWind = tvWind;
    }

}
