/*
 * Gives the location-picker screen final, non-null references to its back image, location list and
 * title text, all set once by the constructor, which forwards the binding component, root view and
 * observable count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelLocationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final StkRecycleView rvLocation;

    @NonNull
    public final TextView tvTitle;

    public ActivitySelLocationBinding(Object obj, View view, int i, ImageView ivBack, StkRecycleView rvLocation, TextView tvTitle) {
        super(obj, view, i);
        this.ivBack = ivBack;
        this.rvLocation = rvLocation;
        this.tvTitle = tvTitle;
    }

}
