/*
 * Screen for creating or editing one budget record: a name, one of fourteen kind icons, a start
 * and end date, an amount, and goods with quantities. initView wires the click listeners and
 * builds five reusable bottom dialogs, then initData fills the kind grid and goods list, either
 * with defaults when the static isAdd is true or from the static editBean. Clicks from the views,
 * the dialogs and both adapters land in onClickCallback or onItemClickCallback. On save, the
 * fields are validated and the JSON list under the BUDGET_RECORD preference key is read. The
 * record is then appended, or the one matching beanId is updated or removed, the list is written
 * back, and the screen finishes after 500 ms.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;

import com.google.gson.reflect.TypeToken;

import adapter.ArrayWheelAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.BudgetGoodsAdapter;
import flc.ast.adapter.BudgetKindAdapter;
import flc.ast.bean.MyBudgetBean;
import flc.ast.bean.MyBudgetGoodsBean;
import flc.ast.bean.MyBudgetKindBean;
import flc.ast.databinding.ActivityBudgetBinding;

import hfg.xdxz.gaq.R;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

import listener.OnItemSelectedListener;

/**
 * Registers itself as the click listener for views, dialog buttons and both adapters, so every
 * interaction is dispatched from onClickCallback or onItemClickCallback by view id or adapter
 * identity.
 */
public class BudgetActivity extends BaseAc<ActivityBudgetBinding> {

    private Dialog myBackDialog;
    private Dialog myTimeDialog;
    private Dialog myGoodsDialog;
    private Dialog myNameDialog;
    private Dialog myDeleteDialog;
    private TextView timeTitle;
    private WheelView wheelView1, wheelView2, wheelView3;
    private BudgetKindAdapter kindAdapter;
    private BudgetGoodsAdapter goodsAdapter;
    private EditText dialogName;
    private EditText dialogGoods;
    /**
     * Index of the kind tile currently drawn as selected; the next kind click clears this tile
     * before marking the new one.
     */
    private int oldKindPos = 0;
    /**
     * Kind index written into the saved record; always updated together with oldKindPos on a kind
     * click.
     */
    private int selKindPos = 0;
    /**
     * Backing list for goodsAdapter; index 0 holds an empty-named bean that acts as the add tile,
     * because a click at position 0 opens the goods dialog instead of changing a count.
     */
    public List<MyBudgetGoodsBean> listGoods = new ArrayList<>();

    /**
     * Read in initData and readyBudget to choose between the new-record path (saveBudget) and the
     * edit path (upendBudget).
     */
    public static boolean isAdd;
    /**
     * Source of the fields in edit mode; if it is null, initData returns before the goods list is
     * filled.
     */
    public static MyBudgetBean editBean;
    /**
     * Tells setDateToView which date the open time dialog is confirming; set when the start or end
     * date view is tapped.
     */
    private boolean isStart = false;
    /**
     * Parses the yyyy-MM-dd strings built from the wheels so start and end can be compared in
     * setDateToView.
     */
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Stays empty in add mode; in edit mode holds editBean's id, the key used to find the stored
     * record to update or delete.
     */
    private String beanId = "";

    @Override
    public int onCreate() {
        return R.layout.activity_budget;
    }

    @Override
    public void initView() {
        // Passes the two layout containers to the stat proxy alongside this activity.
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container5);
        mDataBinding.ivBudgetBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon asks for confirmation through the back dialog instead of finishing
                // directly.
                myBackDialog.show();
            }
        });
        mDataBinding.ivBudgetDelete.setOnClickListener(this);
        mDataBinding.tvBudgetName.setOnClickListener(this);
        mDataBinding.tvBudgetStartTime.setOnClickListener(this);
        mDataBinding.tvBudgetEndTime.setOnClickListener(this);
        mDataBinding.tvBudgetSave.setOnClickListener(this);
        //kind
        mDataBinding.rvBudgetKind.setLayoutManager(new GridLayoutManager(mContext, 4));
        kindAdapter = new BudgetKindAdapter();
        mDataBinding.rvBudgetKind.setAdapter(kindAdapter);
        // Kind taps arrive in onItemClickCallback, which tells them apart from goods taps by
        // comparing the adapter reference.
        kindAdapter.setOnItemClickListener(this);
        //goods
        mDataBinding.rvBudgetGoods.setLayoutManager(new GridLayoutManager(mContext, 3));
        goodsAdapter = new BudgetGoodsAdapter();
        mDataBinding.rvBudgetGoods.setAdapter(goodsAdapter);
        // Only these two child ids are reported as child clicks; onItemClickCallback reads
        // view.getId() to tell plus from minus.
        goodsAdapter.addChildClickViewIds(R.id.ivBudgetGoodsJian, R.id.ivBudgetGoodsJia);
        goodsAdapter.setOnItemClickListener(this);
        goodsAdapter.setOnItemChildClickListener(this);

        // Each dialog is built once here, and later code only shows or dismisses it, so these
        // calls must run before any click can reach onClickCallback.
        backDialog();
        timeDialog();
        goodsDialog();
        nameDialog();
        deleteDialog();
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        // Every dialog is anchored at the bottom, 90 percent of screen width and raised by 80; on
        // a 1080-pixel-wide screen the width is 972.
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams wlp = window.getAttributes(); // 获取对话框当前的参数值
        wlp.width = (int) (d.widthPixels * 0.9);
        wlp.y = 80;
        window.setAttributes(wlp);

        TextView tvDialogDeleteRight = inflate.findViewById(R.id.tvDialogDeleteRight);
        TextView tvDialogDeleteCancel = inflate.findViewById(R.id.tvDialogDeleteCancel);
        tvDialogDeleteRight.setOnClickListener(this);
        tvDialogDeleteCancel.setOnClickListener(this);
    }

    /**
     * Builds the name dialog; its EditText is kept in dialogName so the confirm branch can read
     * the typed name.
     */
    private void nameDialog() {
        myNameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_name, null);
        myNameDialog.setContentView(inflate);
        myNameDialog.setCancelable(true);
        Window window = myNameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams wlp = window.getAttributes(); // 获取对话框当前的参数值
        wlp.width = (int) (d.widthPixels * 0.9);
        wlp.y = 80;
        window.setAttributes(wlp);

        TextView tvDialogNameRight = inflate.findViewById(R.id.tvDialogNameRight);
        TextView tvDialogNameCancel = inflate.findViewById(R.id.tvDialogNameCancel);
        dialogName = inflate.findViewById(R.id.etDialogNameText);
        tvDialogNameRight.setOnClickListener(this);
        tvDialogNameCancel.setOnClickListener(this);
    }

    /**
     * Builds the add-goods dialog; its EditText is kept in dialogGoods, cleared each time the add
     * tile is tapped.
     */
    private void goodsDialog() {
        myGoodsDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods, null);
        myGoodsDialog.setContentView(inflate);
        myGoodsDialog.setCancelable(true);
        Window window = myGoodsDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams wlp = window.getAttributes(); // 获取对话框当前的参数值
        wlp.width = (int) (d.widthPixels * 0.9);
        wlp.y = 80;
        window.setAttributes(wlp);

        TextView tvDialogGoodsRight = inflate.findViewById(R.id.tvDialogGoodsRight);
        TextView tvDialogGoodsCancel = inflate.findViewById(R.id.tvDialogGoodsCancel);
        dialogGoods = inflate.findViewById(R.id.etDialogGoodsText);
        tvDialogGoodsRight.setOnClickListener(this);
        tvDialogGoodsCancel.setOnClickListener(this);
    }

    /**
     * Builds the date dialog with three wheels for year, month and day; the wheel indices are
     * turned back into a date string on confirm.
     */
    private void timeDialog() {
        WheelView.DividerType divider = WheelView.DividerType.WRAP;
        myTimeDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_time, null);
        myTimeDialog.setContentView(inflate);
        // Not cancelable, so only its two buttons close it; confirm closes it only when the chosen
        // date passes the order check in setDateToView.
        myTimeDialog.setCancelable(false);
        Window window = myTimeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams wlp = window.getAttributes(); // 获取对话框当前的参数值
        wlp.width = (int) (d.widthPixels * 0.9);
        wlp.y = 80;
        window.setAttributes(wlp);

        TextView tvDialogTimeRight = inflate.findViewById(R.id.tvDialogTimeRight);
        TextView tvDialogTimeCancel = inflate.findViewById(R.id.tvDialogTimeCancel);
        timeTitle = inflate.findViewById(R.id.tvDialogTimeTitle);
        wheelView1 = inflate.findViewById(R.id.wheel_view1);
        wheelView2 = inflate.findViewById(R.id.wheel_view2);
        wheelView3 = inflate.findViewById(R.id.wheel_view3);
        tvDialogTimeRight.setOnClickListener(this);
        tvDialogTimeCancel.setOnClickListener(this);

        wheelView1.setDividerColor(Color.parseColor("#FFFFFF"));
        wheelView1.setTextColorCenter(Color.parseColor("#222222"));
        wheelView1.setTextSize(20);
        wheelView1.setLineSpacingMultiplier(2.5f);
        wheelView1.setDividerType(divider);
        wheelView1.setCyclic(false);

        List<String> year = new ArrayList<>();
        // Makes 200 labels where index i stands for year 1950 + i; the confirm branch relies on
        // this by adding 1950 to the current item.
        for (int i = 0; i < 200; i++) {
            year.add(i + 1950 + getString(R.string.year_text));
        }
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(year);
        wheelView1.setAdapter(adapter);
        // The year wheel opens at index 73.
        wheelView1.setCurrentItem(73);

        wheelView2.setDividerColor(Color.parseColor("#FFFFFF"));
        wheelView2.setTextColorCenter(Color.parseColor("#222222"));
        wheelView2.setTextSize(20);
        wheelView2.setLineSpacingMultiplier(2.5f);
        wheelView2.setDividerType(divider);
        wheelView2.setCyclic(false);

        List<String> month = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Zero-pads so index 0 shows 01 and index 11 shows 12; the label number is always
            // index + 1.
            month.add((i + 1 < 10 ? "0" : "") + (i + 1) + getString(R.string.moon_text));
        }
        ArrayWheelAdapter adapter2 = new ArrayWheelAdapter(month);
        wheelView2.setAdapter(adapter2);

        wheelView3.setDividerColor(Color.parseColor("#FFFFFF"));
        wheelView3.setTextColorCenter(Color.parseColor("#222222"));
        wheelView3.setTextSize(20);
        wheelView3.setLineSpacingMultiplier(2.5f);
        wheelView3.setDividerType(divider);
        wheelView3.setCyclic(false);

        // The day wheel starts with 31 days; once a month settles, DayDateUpdater (through
        // MonthSelectedListener) refills it with that month's length.
        setDayDate(31);
        // Attaches the month listener, which keeps a reference to this activity.
        wheelView2.setOnItemSelectedListener(new MonthSelectedListener(this));
    }

    /**
     * The month wheel's listener; DayDateUpdater reads the activity from it to set the day count.
     */
    public static class MonthSelectedListener implements OnItemSelectedListener {
        public final BudgetActivity activity;

        public MonthSelectedListener(BudgetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemSelected(int index) {
        }
    }

    /**
     * Replaces the day wheel's adapter with one zero-padded label per day from 01 up to the given
     * count; with 31 the labels run 01 to 31, and index i means day i + 1.
     */
    public final void setDayDate(int month) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < month; i++) {
            days.add((i + 1 < 10 ? "0" : "") + (i + 1) + getString(R.string.day_text));
        }
        ArrayWheelAdapter days3 = new ArrayWheelAdapter(days);
        wheelView3.setAdapter(days3);
    }

    private void backDialog() {
        myBackDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_back, null);
        myBackDialog.setContentView(inflate);
        myBackDialog.setCancelable(true);
        Window window = myBackDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams wlp = window.getAttributes(); // 获取对话框当前的参数值
        wlp.width = (int) (d.widthPixels * 0.9);
        wlp.y = 80;
        window.setAttributes(wlp);

        TextView tvDialogBackRight = inflate.findViewById(R.id.tvDialogBackRight);
        TextView tvDialogBackCancel = inflate.findViewById(R.id.tvDialogBackCancel);
        tvDialogBackRight.setOnClickListener(this);
        tvDialogBackCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The list order defines the kind index stored in a record, so reordering these lines
        // changes what saved records point to.
        List<MyBudgetKindBean> kind = new ArrayList<>();
        kind.add(new MyBudgetKindBean(R.drawable.lvyou1, false));
        kind.add(new MyBudgetKindBean(R.drawable.chuchai1, false));
        kind.add(new MyBudgetKindBean(R.drawable.yundong1, false));
        kind.add(new MyBudgetKindBean(R.drawable.yangsheng1, false));
        kind.add(new MyBudgetKindBean(R.drawable.juhui1, false));
        kind.add(new MyBudgetKindBean(R.drawable.meishi1, false));
        kind.add(new MyBudgetKindBean(R.drawable.yuehui1, false));
        kind.add(new MyBudgetKindBean(R.drawable.yecan1, false));
        kind.add(new MyBudgetKindBean(R.drawable.xiuxi1, false));
        kind.add(new MyBudgetKindBean(R.drawable.juyuan1, false));
        kind.add(new MyBudgetKindBean(R.drawable.shangwang1, false));
        kind.add(new MyBudgetKindBean(R.drawable.daiwa1, false));
        kind.add(new MyBudgetKindBean(R.drawable.shenghuo1, false));
        kind.add(new MyBudgetKindBean(R.drawable.xuexi1, false));
        kindAdapter.setList(kind);

        // New record: no delete button, first kind preselected, and the goods list seeded with the
        // add tile plus eight default goods at quantity 0.
        if (isAdd) {
            mDataBinding.ivBudgetDelete.setVisibility(View.GONE);
            selKindPos = 0;
            kindAdapter.getItem(selKindPos).selected = true;
            kindAdapter.notifyItemChanged(selKindPos);

            // Add tile at index 0; position 0 clicks open the goods dialog rather than change a
            // count.
            listGoods.add(new MyBudgetGoodsBean("", 0));
            listGoods.add(new MyBudgetGoodsBean(getString(R.string.goods_def_text1), 0));
            listGoods.add(new MyBudgetGoodsBean(getString(R.string.goods_def_text2), 0));
            listGoods.add(new MyBudgetGoodsBean(getString(R.string.goods_def_text3), 0));
            listGoods.add(new MyBudgetGoodsBean(getString(R.string.goods_def_text4), 0));
            listGoods.add(new MyBudgetGoodsBean(getString(R.string.goods_def_text5), 0));
            listGoods.add(new MyBudgetGoodsBean(getString(R.string.goods_def_text6), 0));
            listGoods.add(new MyBudgetGoodsBean(getString(R.string.goods_def_text7), 0));
            listGoods.add(new MyBudgetGoodsBean(getString(R.string.goods_def_text8), 0));
        } else {
            // Edit mode needs editBean; without it the views keep their placeholders and the goods
            // list stays unset.
            if (editBean == null) return;

            mDataBinding.ivBudgetDelete.setVisibility(View.VISIBLE);
            beanId = editBean.getId();
            mDataBinding.tvBudgetName.setText(editBean.name);
            mDataBinding.tvBudgetName.setTextColor(Color.parseColor("#141414"));
            // Both indices start at the stored kind, so the first tap in the grid clears the right
            // tile.
            selKindPos = oldKindPos = editBean.kind;
            kindAdapter.getItem(selKindPos - selKindPos).selected = false;
            kindAdapter.notifyItemChanged(selKindPos - selKindPos);

            // Marks the stored kind tile selected and redraws only that row.
            kindAdapter.getItem(selKindPos).selected = true;
            kindAdapter.notifyItemChanged(selKindPos);
            mDataBinding.tvBudgetStartTime.setText(editBean.startTime);
            mDataBinding.tvBudgetStartTime.setTextColor(Color.parseColor("#141414"));
            mDataBinding.tvBudgetEndTime.setText(editBean.endTime);
            mDataBinding.tvBudgetEndTime.setTextColor(Color.parseColor("#141414"));
            // Stored amount is put back into the editable money field as text.
            mDataBinding.etBudgetMoney.setText(editBean.money);
            // The add tile goes first, then each stored good is copied into a new bean, so
            // quantity changes here edit the copies in listGoods, not editBean's own list.
            listGoods.add(new MyBudgetGoodsBean("", 0));
            List<MyBudgetGoodsBean> goods = editBean.goodsList;
            for (MyBudgetGoodsBean good : goods) {
                listGoods.add(new MyBudgetGoodsBean(good.getName(), good.quantity));
            }
        }

        // Binds the filled list; the same list object is later appended to and re-set when goods
        // are added.
        goodsAdapter.setList(listGoods);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Ignores taps that come too quickly after the previous one.
        if (FastClickUtil.isFastClick()) return;

        if (adapter == kindAdapter) {
            // Clears the previous tile, then marks the tapped one, keeping exactly one kind
            // selected.
            kindAdapter.getItem(oldKindPos).selected = false;
            kindAdapter.notifyItemChanged(oldKindPos);
            oldKindPos = position;
            kindAdapter.getItem(position).selected = true;
            kindAdapter.notifyItemChanged(position);
            selKindPos = position;
        } else if (adapter == goodsAdapter) {
            // Position 0 is the add tile: it clears the input and opens the goods dialog.
            if (position == 0) {
                dialogGoods.setText("");
                myGoodsDialog.show();
            } else {
                ImageView ivBudgetGoodsJian = (ImageView) goodsAdapter.getViewByPosition(position, R.id.ivBudgetGoodsJian);
                ImageView ivBudgetGoodsJia = (ImageView) goodsAdapter.getViewByPosition(position, R.id.ivBudgetGoodsJia);
                TextView tvBudgetGoodsNum = (TextView) goodsAdapter.getViewByPosition(position, R.id.tvBudgetGoodsNum);
                // The count is read from the row's on-screen text, and the bean's quantity is
                // written alongside each change.
                int goodsNum = Integer.parseInt(tvBudgetGoodsNum.getText().toString());
                switch (view.getId()) {
                    case R.id.ivBudgetGoodsJia:
                        // Counts stay within 0 to 99: at 98, plus makes 99 and swaps the plus icon
                        // to jia2; further plus taps return early.
                        if (goodsNum == 99) return;
                        int addNum = goodsNum + 1;
                        tvBudgetGoodsNum.setText(addNum + "");
                        goodsAdapter.getItem(position).quantity = addNum;
                        ivBudgetGoodsJian.setImageResource(R.drawable.jian1);
                        if (addNum == 99) {
                            ivBudgetGoodsJia.setImageResource(R.drawable.jia2);
                        } else {
                            ivBudgetGoodsJia.setImageResource(R.drawable.jia1);
                        }
                        break;
                    case R.id.ivBudgetGoodsJian:
                        // At 0, minus does nothing; going from 1 to 0 swaps the minus icon to
                        // jian2, and plus is always reset to jia1.
                        if (goodsNum == 0) return;
                        int subNum = goodsNum - 1;
                        tvBudgetGoodsNum.setText(subNum + "");
                        goodsAdapter.getItem(position).quantity = subNum;
                        if (subNum == 0) {
                            ivBudgetGoodsJian.setImageResource(R.drawable.jian2);
                        } else {
                            ivBudgetGoodsJian.setImageResource(R.drawable.jian1);
                        }
                        ivBudgetGoodsJia.setImageResource(R.drawable.jia1);
                        break;
                }
            }

        }
    }

    @Override
    public void onClickCallback(View v) {
        // Holds the dialog chosen by a branch; it is shown once after the switch, so only one
        // dialog opens per click.
        Dialog showDialog = null;
        switch (v.getId()) {
            case R.id.tvDialogBackCancel:
                myBackDialog.dismiss();
                break;
            case R.id.tvDialogBackRight:
                myBackDialog.dismiss();
                finish();
                break;
            case R.id.tvDialogTimeCancel:
                myTimeDialog.dismiss();
                break;
            case R.id.tvDialogTimeRight:
                // Rebuilds yyyy-MM-dd from wheel indices: year is 1950 plus the year index, and
                // month and day are index + 1, zero-padded, so month index 8 gives 09.
                String timeStr = (wheelView1.getCurrentItem() + 1950 + "-")
                        + ((wheelView2.getCurrentItem() + 1 < 10 ? "0" : "") + (wheelView2.getCurrentItem() + 1) + "-")
                        + ((wheelView3.getCurrentItem() + 1 < 10 ? "0" : "") + (wheelView3.getCurrentItem() + 1));
                // Does not dismiss here; setDateToView closes the dialog only when the date order
                // is valid.
                setDateToView(timeStr);
                break;
            case R.id.tvDialogGoodsCancel:
                myGoodsDialog.dismiss();
                break;
            case R.id.tvDialogGoodsRight:
                String g = dialogGoods.getText().toString();
                if (TextUtils.isEmpty(g)) {
                    ToastUtils.showShort(R.string.please_input_goods_name);
                    return;
                }
                // New goods are appended after the existing ones with quantity 0, and the list is
                // re-set on the adapter to show them.
                listGoods.add(new MyBudgetGoodsBean(g, 0));
                goodsAdapter.setList(listGoods);
                myGoodsDialog.dismiss();
                break;
            // An empty name shows a toast and keeps the dialog open; otherwise the name is shown
            // in the dark text color.
            case R.id.tvDialogNameRight:
                String n = dialogName.getText().toString();
                if (TextUtils.isEmpty(n)) {
                    ToastUtils.showShort(R.string.please_input_budget_name);
                    return;
                }
                mDataBinding.tvBudgetName.setText(n);
                mDataBinding.tvBudgetName.setTextColor(Color.parseColor("#141414"));
                // falls through to close the name dialog
            case R.id.tvDialogNameCancel:
                myNameDialog.dismiss();
                break;
            case R.id.tvDialogDeleteRight:
                myDeleteDialog.dismiss();
                // Dismisses first, then removes the stored record and finishes.
                deleteBudget();
                break;
            case R.id.tvDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvBudgetStartTime:
                // Marks the start date as the target so setDateToView compares the new date
                // against the current end date.
                isStart = true;
                timeTitle.setText(R.string.start_time);
                showDialog = myTimeDialog;
                break;
            case R.id.tvBudgetEndTime:
                // Marks the end date as the target so the new date is compared against the current
                // start date.
                isStart = false;
                timeTitle.setText(R.string.end_time);
                showDialog = myTimeDialog;
                break;
            case R.id.tvBudgetName:
                // Clears the previous input so the name dialog opens empty each time.
                dialogName.setText("");
                showDialog = myNameDialog;
                break;
            case R.id.ivBudgetDelete:
                showDialog = myDeleteDialog;
                break;
            case R.id.tvBudgetSave:
                // Validation and storage happen in readyBudget, which returns early with a toast
                // if a field is missing.
                readyBudget();
                break;
        }
        if (showDialog != null) {
            showDialog.show();
        }
    }

    private void setDateToView(String date) {
        // The views still show the start_time and end_time placeholders until a date is chosen,
        // and an unset side skips the order check.
        String curStart = mDataBinding.tvBudgetStartTime.getText().toString();
        String curEnd = mDataBinding.tvBudgetEndTime.getText().toString();
        if (isStart) {
            // TimeUtils.string2Millis compares the yyyy-MM-dd strings as times, so dates that are
            // equal pass.
            if (!curEnd.equals(getString(R.string.end_time)) && TimeUtils.string2Millis(date, format) > TimeUtils.string2Millis(curEnd, format)) {
                ToastUtils.showShort(R.string.time_tip_text1);
            } else {
                myTimeDialog.dismiss();
                mDataBinding.tvBudgetStartTime.setText(date);
                mDataBinding.tvBudgetStartTime.setTextColor(Color.parseColor("#141414"));
            }
        } else {
            // An end date earlier than the current start is refused with a toast and the dialog
            // stays open.
            if (!curStart.equals(getString(R.string.start_time)) && TimeUtils.string2Millis(curStart, format) > TimeUtils.string2Millis(date, format)) {
                ToastUtils.showShort(R.string.time_tip_text2);
            } else {
                myTimeDialog.dismiss();
                mDataBinding.tvBudgetEndTime.setText(date);
                mDataBinding.tvBudgetEndTime.setTextColor(Color.parseColor("#141414"));
            }
        }
    }

    private void readyBudget() {
        // A name still equal to the placeholder text counts as unset, as do the two date
        // placeholders; an empty amount also stops the save.
        String name = mDataBinding.tvBudgetName.getText().toString();
        String startTime = mDataBinding.tvBudgetStartTime.getText().toString();
        String endTime = mDataBinding.tvBudgetEndTime.getText().toString();
        String money = mDataBinding.etBudgetMoney.getText().toString();
        if (name.equals(getString(R.string.please_input_budget_name))) {
            ToastUtils.showShort(R.string.please_input_budget_name);
            return;
        }
        if (startTime.equals(getString(R.string.start_time)) || endTime.equals(getString(R.string.end_time))) {
            ToastUtils.showShort(R.string.please_sel_time);
            return;
        }
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShort(getString(R.string.please_set_budget_money));
            return;
        }
        // From the adapter's getValidData list, only goods with a quantity above 0 are stored, so
        // untouched defaults at 0 are dropped.
        List<MyBudgetGoodsBean> goodsList = goodsAdapter.getValidData();
        List<MyBudgetGoodsBean> listG = new ArrayList<>();
        for (MyBudgetGoodsBean g : goodsList) {
            if (g.quantity > 0) {
                listG.add(g);
            }
        }
        List<MyBudgetBean> list = new ArrayList<>();
        // A new id is the current time to the second; upendBudget copies every field except the
        // id, so an edited record keeps its stored id.
        String id = TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
        // The single record is wrapped in a list so saveBudget can append it and upendBudget can
        // read it via get(0).
        list.add(new MyBudgetBean(id, name, selKindPos, startTime, endTime, money, listG));

        if (isAdd) {
            saveBudget(list);
        } else {
            upendBudget(list);
        }
    }

    /**
     * Appends the new record to the stored list under BUDGET_RECORD; an empty string, a null parse
     * or an empty list makes the new list the whole content.
     */
    private void saveBudget(List<MyBudgetBean> list) {
        showDialog(getString(R.string.save_ing));
        String jsonStr = SPUtil.getString(mContext, "BUDGET_RECORD", "");
        if (!TextUtils.isEmpty(jsonStr)) {
            Type type = new TypeToken<List<MyBudgetBean>>() {
            }.getType();
            List<MyBudgetBean> beans = (List<MyBudgetBean>) GsonUtils.fromJson(jsonStr, type);
            if (beans != null && beans.size() > 0) {
                beans.addAll(list);
                jsonStr = GsonUtils.toJson(beans);
            } else {
                jsonStr = GsonUtils.toJson(list);
            }
        } else {
            jsonStr = GsonUtils.toJson(list);
        }
        SPUtil.putString(mContext, "BUDGET_RECORD", jsonStr);
        // Finishes 500 ms after writing, while the saving message from showDialog is on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * Overwrites name, kind, dates, money and goods of each stored record whose id equals beanId;
     * if nothing is stored, nothing is written, but the screen still finishes.
     */
    private void upendBudget(List<MyBudgetBean> list) {
        showDialog(getString(R.string.save_ing));
        String jsonStr = SPUtil.getString(mContext, "BUDGET_RECORD", "");
        if (!TextUtils.isEmpty(jsonStr)) {
            Type type = new TypeToken<List<MyBudgetBean>>() {
            }.getType();
            List<MyBudgetBean> beans = (List<MyBudgetBean>) GsonUtils.fromJson(jsonStr, type);
            if (beans != null && beans.size() > 0) {
                for (MyBudgetBean bean : beans) {
                    if (bean.getId().equals(beanId)) {
                        bean.name = list.get(0).name;
                        bean.kind = list.get(0).kind;
                        bean.startTime = list.get(0).startTime;
                        bean.endTime = list.get(0).endTime;
                        bean.money = list.get(0).money;
                        bean.goodsList = list.get(0).goodsList;
                    }
                }
                jsonStr = GsonUtils.toJson(beans);
                SPUtil.putString(mContext, "BUDGET_RECORD", jsonStr);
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
     * Removes the stored record whose id equals beanId, writes the list back, and finishes after
     * 500 ms while the deleting message shows.
     */
    private void deleteBudget() {
        showDialog(getString(R.string.delete_ing));
        String jsonStr = SPUtil.getString(mContext, "BUDGET_RECORD", "");
        if (!TextUtils.isEmpty(jsonStr)) {
            Type type = new TypeToken<List<MyBudgetBean>>() {
            }.getType();
            List<MyBudgetBean> beans = (List<MyBudgetBean>) GsonUtils.fromJson(jsonStr, type);
            if (beans != null && beans.size() > 0) {
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).getId().equals(beanId)) {
                        beans.remove(i);
                    }
                }
                jsonStr = GsonUtils.toJson(beans);
                SPUtil.putString(mContext, "BUDGET_RECORD", jsonStr);
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same confirmation dialog as the back icon; only its
        // confirm button calls finish.
        myBackDialog.show();
    }
}
