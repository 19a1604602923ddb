/*
 * Binds the budget fragment layout. Seven view ids map to slots 1 to 7, and the constructor casts
 * each found view to the type the parent declares, clears and resets the root tag, and marks the
 * binding dirty. The dirty flag is the only state that changes afterwards: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfg.xdxz.gaq.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentBudgetBindingImpl extends FragmentBudgetBinding {

    /**
     * Seven ids fill slots 1 to 7, with the add row at 4 and the list at 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.tvBudgetCount1, 2);
        sViewsWithIds.put(R.id.tvBudgetCount2, 3);
        sViewsWithIds.put(R.id.llBudgetAdd, 4);
        sViewsWithIds.put(R.id.rvBudgetList, 5);
        sViewsWithIds.put(R.id.tvBudgetNoData, 6);
        sViewsWithIds.put(R.id.container5, 7);
    }

    public FragmentBudgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentBudgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvCount1, tvCount2 and tvNoData come from slots 2, 3 and 6; since all are TextView, a
        // wrong slot here would compile and run but show text in the wrong view.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (StkEvent5Container) bindings[7]
            , (StkLinearLayout) bindings[4]
            , (StkRecycleView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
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
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the 0 passed to the parent as the observable count means no field
        // is watched.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
