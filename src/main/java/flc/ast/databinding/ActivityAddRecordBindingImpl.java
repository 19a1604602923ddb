/*
 * Binds the add-record layout. A static map ties nine view ids to array slots, and the constructor
 * looks those views up once, casts each to the type the abstract parent declares, and stores them.
 * It then marks the binding dirty. The dirty state lives in mDirtyFlags: invalidateAll sets it and
 * asks for a rebind, and executeBindings clears it without touching any view, because setVariable
 * stores nothing and onFieldChange watches nothing.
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

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAddRecordBindingImpl extends ActivityAddRecordBinding {

    /**
     * Maps each view id to an array index; index 0 is kept for the root, so the nine entries use 1
     * to 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAddRecordBack, 1);
        sViewsWithIds.put(R.id.ivAddRecordDelete, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.etAddRecordTitle, 4);
        sViewsWithIds.put(R.id.etAddRecordContent, 5);
        sViewsWithIds.put(R.id.rlAddRecordImgSel, 6);
        sViewsWithIds.put(R.id.ivAddRecordImg, 7);
        sViewsWithIds.put(R.id.container5, 8);
        sViewsWithIds.put(R.id.tvAddRecordSave, 9);
    }

    public ActivityAddRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the array length, slot 0 for the root plus the nine mapped views; it
        // must grow whenever an id is added to the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityAddRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not index order: for example, slot 3
        // (R.id.container) becomes container and slot 8 becomes container5.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (StkEvent5Container) bindings[8]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (RoundImageView) bindings[7]
            , (StkRelativeLayout) bindings[6]
            , (TextView) bindings[9]
            );
        this.mDirtyFlags = -1L;
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Tags the root with this binding after its layout tag was cleared on the line above.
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
