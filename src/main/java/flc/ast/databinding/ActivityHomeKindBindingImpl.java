/*
 * Binds the home-kind layout. Six view ids map to array slots, the constructor casts each found
 * view to the parent's declared type, and the binding is then marked dirty. invalidateAll sets
 * mDirtyFlags and requests a rebind, hasPendingBindings reports whether the flag is set, and
 * executeBindings clears it without updating any view. No variable or observable field is bound,
 * so only that flag changes after construction.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hfg.xdxz.gaq.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityHomeKindBindingImpl extends ActivityHomeKindBinding {

    /**
     * Maps six layout ids to slots 1 to 6; slot 0 stays free for the root, which the constructor
     * casts to StkNestedScrollView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHomeKindBack, 1);
        sViewsWithIds.put(R.id.tvHomeKindTitle, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.refreshHomeKind, 4);
        sViewsWithIds.put(R.id.rvHomeKindList, 5);
        sViewsWithIds.put(R.id.container5, 6);
    }

    public ActivityHomeKindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityHomeKindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (R.id.refreshHomeKind) is cast to SmartRefreshLayout; if that view's type changes
        // in the layout, this cast throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (StkEvent5Container) bindings[6]
            , (ImageView) bindings[1]
            , (SmartRefreshLayout) bindings[4]
            , (StkRecycleView) bindings[5]
            , (TextView) bindings[2]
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
        // requestRebind queues executeBindings instead of running it at once, so several
        // invalidations before the next frame collapse into one pass.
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
        // Keeps no variable and reports true for any id.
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
