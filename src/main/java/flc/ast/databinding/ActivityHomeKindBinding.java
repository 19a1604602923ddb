/*
 * Gives the home-kind screen typed, non-null references to its back image, title text,
 * pull-to-refresh layout, list view and two containers. The fields are final and are set once by
 * the constructor, which also forwards the binding component, root view and observable count to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeKindBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final StkEvent5Container container5;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StkRecycleView rvList;

    @NonNull
    public final TextView tvTitle;

    /**
     * A subclass supplies the views by position, so this parameter order is the contract its casts
     * must follow.
     */
    public ActivityHomeKindBinding(Object obj, View view, int i, StkEvent1Container container, StkEvent5Container container5, ImageView ivBack, SmartRefreshLayout refreshLayout, StkRecycleView rvList, TextView tvTitle) {
        super(obj, view, i);
        this.container = container;
        this.container5 = container5;
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

}
