/*
 * Screen that creates or edits one record in a JSON list stored in shared preferences under
 * "RECORD_DATA". Callers set the static fields isAdd, editBean, selDate and selMonth before
 * starting it, and initData fills the inputs from editBean when editing. Save validates the inputs
 * and builds one record. It then either appends that record or copies its fields onto the stored
 * record whose id matches. Delete removes by id. Each of these writes the list back, calls
 * showDialog and finishes after 500 ms. Leaving through the back icon or the back key first asks
 * for confirmation in a bottom dialog.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.bean.MyRecordBean;
import flc.ast.databinding.ActivityAddRecordBinding;

import com.google.gson.reflect.TypeToken;

import hfg.xdxz.gaq.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AddRecordActivity extends BaseAc<ActivityAddRecordBinding> {

    /**
     * Day part chosen by the caller; it ends both the date and the zodiac strings of a saved
     * record.
     */
    public static String selDate = "";
    /** The calendar's shown month, "yyyy-MM", that selDate is a day of. */
    public static String selMonth = "";
    /**
     * Chooses edit or add mode in initData and readyRecord; it must be set before the activity
     * starts.
     */
    public static boolean isAdd;
    private Dialog myBackDialog;
    private Dialog myDeleteDialog;

    /**
     * "" means the record has no image; it is filled from editBean or from the picker.
     */
    private String imgPath = "";
    /**
     * Id of the record being edited; it stays "" in add mode, so delete and update then match
     * nothing.
     */
    private String beanId = "";
    /**
     * Must be non-null when isAdd is false, since initData reads its id and fields.
     */
    public static MyRecordBean editBean;

    @Override
    public int onCreate() {
        return R.layout.activity_add_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container5);

        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon goes through the same confirmation as the back key.
                myBackDialog.show();
            }
        });
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.rlImgSel.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);

        // Both dialogs are built here; the ivBack listener and onBackPressed rely on myBackDialog
        // being set.
        backDialog();
        deleteDialog();
    }

    /**
     * An empty title or an empty content shows a toast and returns without writing anything.
     */
    private void readyRecord() {
        String title = mDataBinding.etTitle.getText().toString();
        String content = mDataBinding.etContent.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(R.string.please_input_title);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.please_input_content);
            return;
        }
        List<MyRecordBean> recordList = new ArrayList<>();
        // date joins the shown "yyyy-MM" with selDate; zodiac is that date's Chinese zodiac year,
        // followed by selDate.
        String date = selMonth + "-" + selDate;
        String zodiac = TimeUtils.getChineseZodiac(date, new SimpleDateFormat("yyyy-MM")) + "-" + selDate;
        // Time of day from the current clock. The date, by contrast, comes from the calendar
        // selection.
        String time = TimeUtils.getNowString(new SimpleDateFormat("HH:mm:ss"));

        // The first argument is the current time as "yyyy-MM-dd HH:mm:ss". The list holds only
        // this record: saveRecord appends it, and upendRecord copies from index 0.
        recordList.add(new MyRecordBean(TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")), title, content, date, zodiac, time, imgPath));

        if (isAdd) {
            saveRecord(recordList);
        } else {
            upendRecord(recordList);
        }
    }

    @Override
    public void initData() {
        // The delete icon appears only in edit mode, since add mode has no stored record to
        // remove.
        if (isAdd) {
            mDataBinding.ivDelete.setVisibility(View.GONE);
        } else {
            mDataBinding.ivDelete.setVisibility(View.VISIBLE);
            // Copied so that deleteRecord and upendRecord can find the stored entry by id.
            beanId = editBean.getId();
            mDataBinding.etTitle.setText(editBean.title);
            mDataBinding.etContent.setText(editBean.content);
            // The preview shows only when a path was stored, and it keeps that path so a save
            // without a new pick retains it.
            if (!TextUtils.isEmpty(editBean.imgPath)) {
                mDataBinding.ivImg.setVisibility(View.VISIBLE);
                imgPath = editBean.imgPath;
                Glide.with(this).load(editBean.imgPath).into(mDataBinding.ivImg);
            } else {
                mDataBinding.ivImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Bottom dialog 90% of the screen wide, lifted 80 px from the bottom edge. For example, a 1080
     * px screen gives a width of 972.
     */
    private void backDialog() {
        myBackDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_back, null);
        myBackDialog.setContentView(inflate);
        myBackDialog.setCancelable(true);
        Window window = myBackDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (metrics.widthPixels * 0.9);
        attributes.y = 80;
        window.setAttributes(attributes);

        TextView tvBackRight = inflate.findViewById(R.id.tvDialogBackRight);
        TextView tvBackCancel = inflate.findViewById(R.id.tvDialogBackCancel);
        // The activity is the listener, and these ids are handled in onClickCallback.
        tvBackRight.setOnClickListener(this);
        tvBackCancel.setOnClickListener(this);
    }

    /**
     * Same window size and placement as the back dialog, with its own confirm and cancel ids.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (metrics.widthPixels * 0.9);
        attributes.y = 80;
        window.setAttributes(attributes);

        TextView tvDeleteRight = inflate.findViewById(R.id.tvDialogDeleteRight);
        TextView tvDeleteCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        tvDeleteRight.setOnClickListener(this);
        tvDeleteCancel.setOnClickListener(this);
    }

    @SuppressLint("Range")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result of request 1001, which getPermission launches. A
        // cancelled pick leaves the current image.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                String path = getImagePath(data);
                // An empty path clears imgPath and hides the preview, so the record is then saved
                // without an image.
                imgPath = path;
                if (TextUtils.isEmpty(path)) {
                    mDataBinding.ivImg.setVisibility(View.GONE);
                } else {
                    mDataBinding.ivImg.setVisibility(View.VISIBLE);
                    Glide.with(this).load(imgPath).into(mDataBinding.ivImg);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        myBackDialog.show();
    }

    /**
     * Removes the entry with id beanId and writes the list back. When the store is empty, nothing
     * is written, but finish is still scheduled.
     */
    private void deleteRecord() {
        showDialog(getString(R.string.delete_ing));

        String str = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (!TextUtils.isEmpty(str)) {
            List<MyRecordBean> list = GsonUtils.fromJson(str, new TypeToken<List<MyRecordBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId().equals(beanId)) {
                        list.remove(i);
                    }
                }
                String json = GsonUtils.toJson(list);
                SPUtil.putString(mContext, "RECORD_DATA", json);
            }
        }
        // Finishing is delayed by 500 ms after showDialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * Appends to the stored list. An empty store, or a parse giving null or an empty list, stores
     * just the new list.
     */
    private void saveRecord(List<MyRecordBean> recordBeanList) {
        showDialog(getString(R.string.save_ing));
        String json;
        String str = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(str)) {
            json = GsonUtils.toJson(recordBeanList);
        } else {
            List<MyRecordBean> list = GsonUtils.fromJson(str, new TypeToken<List<MyRecordBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                list.addAll(recordBeanList);
                json = GsonUtils.toJson(list);
            } else {
                json = GsonUtils.toJson(recordBeanList);
            }
        }
        // Overwrites the whole stored JSON with the merged list.
        SPUtil.putString(mContext, "RECORD_DATA", json);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * Copies the new record's fields onto the stored entry with id beanId. An empty store writes
     * nothing, and no match rewrites the list unchanged.
     */
    private void upendRecord(List<MyRecordBean> recordBeanList) {
        showDialog(getString(R.string.save_ing));
        String str = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (!TextUtils.isEmpty(str)) {
            List<MyRecordBean> list = GsonUtils.fromJson(str, new TypeToken<List<MyRecordBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (MyRecordBean bean : list) {
                    // Every field but the id is copied from the new record, so the record keeps
                    // its id.
                    if (bean.getId().equals(beanId)) {
                        bean.title = recordBeanList.get(0).title;
                        bean.content = recordBeanList.get(0).content;
                        bean.date = recordBeanList.get(0).date;
                        bean.zodiac = recordBeanList.get(0).zodiac;
                        bean.time = recordBeanList.get(0).time;
                        bean.imgPath = recordBeanList.get(0).imgPath;
                    }
                }
                String json = GsonUtils.toJson(list);
                SPUtil.putString(mContext, "RECORD_DATA", json);
            }
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * A null intent, a null cursor or an empty result all give "".
     */
    private String getImagePath(Intent data) {
        if (data != null) {
            Uri uri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // The query reads the legacy DATA column to get a file path for the picked URI; no row
            // or no such column gives "".
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            String picturePath = "";
            if (cursor != null) {
                int index = cursor.getColumnIndex(filePathColumn[0]);
                // getColumnIndex returns -1 when the column is absent, so the index is checked
                // before reading.
                if (cursor.moveToFirst() && index >= 0) {
                    picturePath = cursor.getString(index);
                }
                cursor.close();
            }
            return picturePath;
        }
        return "";
    }

    private void getPermission() {
        // The picker opens only after the permission is granted; a denial shows a toast instead.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_storage_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onDenied(boolean hasAlwaysDenied) {
                ToastUtils.showShort(R.string.no_permission);
            }

            @Override
            public void onGranted() {
                IntentUtil.pickImage(AddRecordActivity.this, 1001);
            }
        }).request();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAddRecordDelete:
                myDeleteDialog.show();
                break;
            case R.id.rlAddRecordImgSel:
                getPermission();
                break;
            case R.id.tvAddRecordSave:
                readyRecord();
                break;
            case R.id.tvDialogBackRight:
                myBackDialog.dismiss();
                // Confirming back discards unsaved input and closes the screen.
                finish();
                break;
            case R.id.tvDialogBackCancel:
                myBackDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                myDeleteDialog.dismiss();
                // The dialog is dismissed before deleteRecord calls showDialog and schedules
                // finish.
                deleteRecord();
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
        }
    }
}
