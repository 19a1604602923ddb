/*
 * Gives the record fragment final, non-null references to two containers, three image views, a
 * calendar list, a record list, a calendar time text and a no-data text. The constructor sets each
 * one once and forwards the binding component, root view and observable count to ViewDataBinding,
 * so callers reach these views without searching by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentRecordBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final StkEvent5Container container5;

    @NonNull
    public final ImageView ivLast;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final StkRecycleView rvCalendarList;

    @NonNull
    public final StkRecycleView rvRecordList;

    @NonNull
    public final TextView tvCalendarTime;

    @NonNull
    public final TextView tvNoData;

    /**
     * A subclass supplies the views by position, so its casts must line up with this parameter
     * order.
     */
    public FragmentRecordBinding(Object obj, View view, int i, StkEvent1Container container, StkEvent5Container container5, ImageView ivLast, ImageView ivNext, ImageView ivAdd, StkRecycleView rvCalendarList, StkRecycleView rvRecordList, TextView tvCalendarTime, TextView tvNoData) {
        super(obj, view, i);
        this.container = container;
        this.container5 = container5;
        this.ivLast = ivLast;
        this.ivNext = ivNext;
        this.ivAdd = ivAdd;
        this.rvCalendarList = rvCalendarList;
        this.rvRecordList = rvRecordList;
        this.tvCalendarTime = tvCalendarTime;
        this.tvNoData = tvNoData;
    }

}
