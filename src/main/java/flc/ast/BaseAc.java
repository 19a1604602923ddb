/*
 * Base activity for data-bound screens. onCreate(Bundle) asks the subclass for a layout id through
 * the no-argument onCreate(), binds it, then calls initView and then initData, so both can already
 * use mDataBinding. It owns one message dialog, built on first use and reused afterwards, which it
 * dismisses in onDestroy.
 */
package flc.ast;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import hfg.xdxz.gaq.R;

/**
 * Base of the screens: binds the layout that onCreate() names, then runs initView and initData.
 * It is the click, item-click and item-child-click listener the screens hand out; item and child
 * clicks both arrive at onItemClickCallback.
 */
public abstract class BaseAc<T extends ViewDataBinding> extends FragmentActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    /**
     * Null until onCreate binds the layout, just before initView runs.
     */
    protected T mDataBinding;
    protected Context mContext;
    private Dialog progressDialog;

    /**
     * An overload with no parameters that returns the layout resource id to bind; it is not a
     * lifecycle hook.
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Inflates the layout, sets it as content and returns the binding typed as T.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    /**
     * Empty defaults, so a subclass overrides only the callbacks it uses.
     */
    public void onClickCallback(View view) {
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Child clicks share the item callback; the view argument tells which child was tapped.
        onItemClickCallback(adapter, view, position);
    }

    /**
     * Shows a small non-cancelable message dialog, e.g. while saving.
     */
    public void showDialog(String message) {
        // One Dialog per activity is reused, and each call replaces its content with a new
        // TextView.
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.DialogStyle);
            progressDialog.setCancelable(false);
        }
        TextView textView = new TextView(this);
        textView.setText(message);
        // Padding is in pixels: 60 left and right, 40 top and bottom.
        textView.setPadding(60, 40, 60, 40);
        textView.setBackgroundColor(0xFFFFFFFF);
        progressDialog.setContentView(textView);
        progressDialog.show();
    }

    public void dismissDialog() {
        // Does nothing if showDialog was never called.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity's window.
        dismissDialog();
        super.onDestroy();
    }
}
