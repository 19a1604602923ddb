/*
 * Binds the record fragment layout. Nine view ids map to array slots, and the constructor looks
 * the views up in one pass, casts each to the parent's declared type, and marks the binding dirty.
 * invalidateAll sets mDirtyFlags and requests a rebind, hasPendingBindings reports whether it is
 * set, and executeBindings clears it without changing any view, as setVariable stores nothing and
 * onFieldChange watches nothing.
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
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentRecordBindingImpl extends FragmentRecordBinding {

    /**
     * Nine ids fill slots 1 to 9, so slot 0 is free for the root StkNestedScrollView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCalendarLast, 1);
        sViewsWithIds.put(R.id.tvCalendarTime, 2);
        sViewsWithIds.put(R.id.ivCalendarNext, 3);
        sViewsWithIds.put(R.id.rvCalendarList, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.rvRecordList, 6);
        sViewsWithIds.put(R.id.tvRecordNoData, 7);
        sViewsWithIds.put(R.id.ivRecordAdd, 8);
        sViewsWithIds.put(R.id.container5, 9);
    }

    public FragmentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 10 equals the root plus nine mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three images are passed as ivLast from slot 1, ivNext from slot 3 and ivAdd from
        // slot 8, and the two lists as rvCalendarList from slot 4 and rvRecordList from slot 6.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[5]
            , (StkEvent5Container) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (StkRecycleView) bindings[4]
            , (StkRecycleView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        // -1L marks every bit dirty until invalidateAll, two lines down, sets the single bit this
        // binding uses.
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
