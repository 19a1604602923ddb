/*
 * Gives the budget list fragment final, non-null references to two containers, an add row, a list
 * view and three text views (two counts and a no-data message). The constructor sets each one once
 * and forwards the binding component, root view and observable count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentBudgetBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final StkEvent5Container container5;

    @NonNull
    public final StkLinearLayout llAdd;

    @NonNull
    public final StkRecycleView rvList;

    @NonNull
    public final TextView tvCount1;

    @NonNull
    public final TextView tvCount2;

    @NonNull
    public final TextView tvNoData;

    /**
     * A subclass passes views positionally, so its casts must follow exactly this parameter order.
     */
    public FragmentBudgetBinding(Object obj, View view, int i, StkEvent1Container container, StkEvent5Container container5, StkLinearLayout llAdd, StkRecycleView rvList, TextView tvCount1, TextView tvCount2, TextView tvNoData) {
        super(obj, view, i);
        this.container = container;
        this.container5 = container5;
        this.llAdd = llAdd;
        this.rvList = rvList;
        this.tvCount1 = tvCount1;
        this.tvCount2 = tvCount2;
        this.tvNoData = tvNoData;
    }

}
