/*
 * Binds the budget screen layout. Twelve view ids map to slots 1 to 12 of an array that the
 * constructor fills in one pass over the view tree, and each slot is cast to the type the
 * ActivityBudgetBinding parent expects. A dirty flag records that a rebind is due: invalidateAll
 * sets it and schedules the rebind, and executeBindings only clears it, since setVariable keeps
 * nothing and onFieldChange watches no field.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfg.xdxz.gaq.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityBudgetBindingImpl extends ActivityBudgetBinding {

    /**
     * Look-up table from layout id to array slot; the order here fixes the slot numbers that the
     * constructor's casts rely on.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ivBudgetBack, 2);
        sViewsWithIds.put(R.id.tvBudgetTitle, 3);
        sViewsWithIds.put(R.id.ivBudgetDelete, 4);
        sViewsWithIds.put(R.id.tvBudgetName, 5);
        sViewsWithIds.put(R.id.rvBudgetKindList, 6);
        sViewsWithIds.put(R.id.tvBudgetStartTime, 7);
        sViewsWithIds.put(R.id.tvBudgetEndTime, 8);
        sViewsWithIds.put(R.id.etBudgetMoney, 9);
        sViewsWithIds.put(R.id.rvBudgetGoods, 10);
        sViewsWithIds.put(R.id.container5, 11);
        sViewsWithIds.put(R.id.tvBudgetSave, 12);
    }

    public ActivityBudgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 13 covers the root in slot 0 and the twelve mapped ids; the null argument
        // means no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityBudgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both lists are StkRecycleView, so order matters: slot 10 (rvBudgetGoods) is passed
        // before slot 6 (rvBudgetKindList) to match the parent's parameters. Swapping them would
        // still compile but would bind the wrong list.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (StkEvent5Container) bindings[11]
            , (EditText) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (StkRecycleView) bindings[10]
            , (StkRecycleView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // Starts with every bit set; invalidateAll below narrows it to the single bit this binding
        // uses.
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
