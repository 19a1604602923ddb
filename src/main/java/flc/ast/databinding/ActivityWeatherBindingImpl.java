/*
 * Binds the weather screen layout. Eleven view ids map to array slots, and the constructor walks
 * the view tree once, casts each found view to the type the ActivityWeatherBinding parent expects,
 * and stores it. The binding is then marked dirty. mDirtyFlags is the only state that changes
 * afterwards: invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * writing to any view, because setVariable stores nothing and onFieldChange tracks no field.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfg.xdxz.gaq.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityWeatherBindingImpl extends ActivityWeatherBinding {

    /**
     * Eleven ids map to slots 1 to 11; container5 here is slot 11, cast below to StkRelativeLayout
     * rather than the event container used on the other screens.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivWeatherBack, 1);
        sViewsWithIds.put(R.id.llWeatherLocation, 2);
        sViewsWithIds.put(R.id.tvLocationTitle, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.tvWeatherTempNum, 5);
        sViewsWithIds.put(R.id.tvWeatherTemp, 6);
        sViewsWithIds.put(R.id.tvWeatherText, 7);
        sViewsWithIds.put(R.id.tvWeatherHumidity, 8);
        sViewsWithIds.put(R.id.tvWeatherWind, 9);
        sViewsWithIds.put(R.id.rvWeatherList, 10);
        sViewsWithIds.put(R.id.container5, 11);
    }

    public ActivityWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 12 is the root at 0 plus eleven mapped views; an id absent from the
        // inflated tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five weather text views are passed in the parent's order, for example slot 8
        // (tvWeatherHumidity) before slot 6 (tvWeatherTemp). All are TextView, so a mix-up would
        // not be caught by the casts.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[4]
            , (StkRelativeLayout) bindings[11]
            , (ImageView) bindings[1]
            , (StkLinearLayout) bindings[2]
            , (StkRecycleView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        this.mDirtyFlags = -1L;
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
