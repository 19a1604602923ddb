/*
 * Binds the location-picker layout. Three view ids map to slots 1 to 3, and the constructor casts
 * the found views to the parent's types, tags the root and marks the binding dirty. invalidateAll
 * and executeBindings only set and clear mDirtyFlags, since no variables or observable fields are
 * bound.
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

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivitySelLocationBindingImpl extends ActivitySelLocationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Only three ids: the back image at 1, the title at 2 and the list at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSelLocationBack, 1);
        sViewsWithIds.put(R.id.tvSelLocationTitle, 2);
        sViewsWithIds.put(R.id.rvLocationList, 3);
    }

    public ActivitySelLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivitySelLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (StkRecycleView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mDirtyFlags = -1L;
        ((StkLinearLayout) bindings[0]).setTag(null);
        // The root here is a StkLinearLayout in slot 0 whose layout tag was cleared just before,
        // so this binding's own tag replaces it.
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
            // Clearing the flag to zero makes hasPendingBindings report false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
