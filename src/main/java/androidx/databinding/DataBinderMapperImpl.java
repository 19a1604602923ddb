/*
 * Maps a layout resource id to the binding object for a view already inflated from that layout.
 * Each of the seven known layouts gets its own binding implementation, built with the given
 * component and root view. Any other id falls through to null, so callers must treat null as "no
 * binding for this layout". Adding a layout means adding a branch and its import.
 */
package androidx.databinding;

import android.view.View;

import flc.ast.databinding.ActivityAddRecordBindingImpl;
import flc.ast.databinding.ActivityBudgetBindingImpl;
import flc.ast.databinding.ActivityHomeKindBindingImpl;
import flc.ast.databinding.ActivitySelLocationBindingImpl;
import flc.ast.databinding.ActivityWeatherBindingImpl;
import flc.ast.databinding.FragmentBudgetBindingImpl;
import flc.ast.databinding.FragmentRecordBindingImpl;

import hfg.xdxz.gaq.R;

/**
 * The layout-to-binding map that data binding generates in a real build: which binding class
 * binds an inflated layout. A layout without a binding gives null.
 */
public class DataBinderMapperImpl {

    /**
     * Layout ids are int constants from R, so == compares them exactly. The branch order does not
     * matter because each id appears once.
     */
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_add_record) {
            return new ActivityAddRecordBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_budget) {
            return new ActivityBudgetBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_home_kind) {
            return new ActivityHomeKindBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_sel_location) {
            return new ActivitySelLocationBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_weather) {
            return new ActivityWeatherBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_budget) {
            return new FragmentBudgetBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_record) {
            return new FragmentRecordBindingImpl(component, view);
        }
        // Reached for any id without a branch, including 0.
        return null;
    }
}
