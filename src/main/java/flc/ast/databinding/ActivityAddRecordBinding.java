/*
 * Gives the add-record screen typed, non-null references to its views, so callers reach the title
 * and content fields, back, delete and image views, image-selection area, save text and two
 * containers without looking views up by id. Every field is final and is set once in the
 * constructor, which also passes the binding component, root view and observable-field count up to
 * ViewDataBinding. A concrete subclass finds the views and calls this constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAddRecordBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final StkEvent5Container container5;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final RoundImageView ivImg;

    @NonNull
    public final StkRelativeLayout rlImgSel;

    @NonNull
    public final TextView tvSave;

    /**
     * Views arrive by position, so the order of these parameters must match the order of the
     * subclass's casts, or each field gets the wrong view.
     */
    public ActivityAddRecordBinding(Object obj, View view, int i, StkEvent1Container container, StkEvent5Container container5, EditText etContent, EditText etTitle, ImageView ivBack, ImageView ivDelete, RoundImageView ivImg, StkRelativeLayout rlImgSel, TextView tvSave) {
        super(obj, view, i);
        this.container = container;
        this.container5 = container5;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivImg = ivImg;
        this.rlImgSel = rlImgSel;
        this.tvSave = tvSave;
    }

}
