/*
 * Abstract data-binding class for the budget editing screen that keeps twelve views as final
 * fields. They are two event containers, the money input, the back and delete buttons, the goods
 * and kind lists, and text views for the name, start and end dates, save and title. The
 * constructor stores each view argument as given. Its parameter order must match the order in
 * which ActivityBudgetBindingImpl passes them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the budget editing screen, in the order ActivityBudgetBindingImpl casts them.
 */
public abstract class ActivityBudgetBinding extends ViewDataBinding {

    /**
     * container and container5 have different types, StkEvent1Container and StkEvent5Container, so
     * they are not interchangeable.
     */
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final StkEvent5Container container5;

    @NonNull
    public final EditText etBudgetMoney;

    @NonNull
    public final ImageView ivBudgetBack;

    @NonNull
    public final ImageView ivBudgetDelete;

    @NonNull
    public final StkRecycleView rvBudgetGoods;

    @NonNull
    public final StkRecycleView rvBudgetKind;

    @NonNull
    public final TextView tvBudgetEndTime;

    @NonNull
    public final TextView tvBudgetName;

    @NonNull
    public final TextView tvBudgetSave;

    @NonNull
    public final TextView tvBudgetStartTime;

    @NonNull
    public final TextView tvBudgetTitle;

    public ActivityBudgetBinding(Object obj, View view, int i, StkEvent1Container container, StkEvent5Container container5, EditText etBudgetMoney, ImageView ivBudgetBack, ImageView ivBudgetDelete, StkRecycleView rvBudgetGoods, StkRecycleView rvBudgetKind, TextView tvBudgetEndTime, TextView tvBudgetName, TextView tvBudgetSave, TextView tvBudgetStartTime, TextView tvBudgetTitle) {
        super(obj, view, i);
        // Each field is assigned exactly once. A new field needs a new constructor parameter and a
        // matching argument in ActivityBudgetBindingImpl.
        this.container = container;
        this.container5 = container5;
        this.etBudgetMoney = etBudgetMoney;
        this.ivBudgetBack = ivBudgetBack;
        this.ivBudgetDelete = ivBudgetDelete;
        this.rvBudgetGoods = rvBudgetGoods;
        this.rvBudgetKind = rvBudgetKind;
        this.tvBudgetEndTime = tvBudgetEndTime;
        this.tvBudgetName = tvBudgetName;
        this.tvBudgetSave = tvBudgetSave;
        this.tvBudgetStartTime = tvBudgetStartTime;
        this.tvBudgetTitle = tvBudgetTitle;
    }

}
