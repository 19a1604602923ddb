/*
 * Shows stored budgets as a list with the newest first, plus two counts: the total, and how many
 * budgets have an end date before today. The list is rebuilt from the JSON string saved under
 * BUDGET_RECORD each time the fragment resumes, so changes made on another screen show up on
 * return. Tapping a row opens BudgetActivity in edit mode with the tapped bean. Tapping the add
 * button opens it in add mode with no bean. Both set static fields on BudgetActivity before
 * opening it.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.activity.BudgetActivity;
import flc.ast.adapter.BudgetAdapter;
import flc.ast.bean.MyBudgetBean;
import flc.ast.databinding.FragmentBudgetBinding;

import hfg.xdxz.gaq.R;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class BudgetFragment extends BaseNoModelFragment<FragmentBudgetBinding> {
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the beans on screen. getData clears and refills it on each load, then passes it to the
     * adapter's setList.
     */
    private List<MyBudgetBean> listShow = new ArrayList<>();
    private BudgetAdapter budgetAdapter;

    /**
     * Both counts are reset to 0 first, so they read 0 when storage is empty or holds an empty
     * list. Only a non-empty parsed list overwrites them with real totals.
     */
    private void getData() {
        //显示数量
        mDataBinding.tvCount1.setText(getString(R.string.budget_count_def1) + " 0");
        mDataBinding.tvCount2.setText(getString(R.string.budget_count_def2) + " 0");
        //数据
        listShow.clear();
        String jsonStr = SPUtil.getString(mContext, "BUDGET_RECORD", "");
        if (TextUtils.isEmpty(jsonStr)) {
            mDataBinding.rvList.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            Type type = new TypeToken<List<MyBudgetBean>>() {
            }.getType();
            List<MyBudgetBean> records = GsonUtils.fromJson(jsonStr, type);
            if (records != null && records.size() > 0) {
                // Reversing the stored order puts the last saved budget at the top of the list.
                Collections.reverse(records);
                listShow.addAll(records);
                budgetAdapter.setList(listShow);

                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.tvNoData.setVisibility(View.GONE);

                // 统计结束日期早于今天的预算
                int feiZhiXing = 0;
                // Formatting now as yyyy-MM-dd and parsing it back drops the time of day. Today is
                // then compared as its midnight, the same way each end date is parsed with the
                // same pattern.
                long nowTime = TimeUtils.string2Millis(TimeUtils.getNowString(format), format);
                for (MyBudgetBean bean : listShow) {
                    long time = TimeUtils.string2Millis(bean.endTime, format);
                    // Only end dates strictly before today count. A budget ending today is not
                    // counted in the second total.
                    if (time < nowTime) {
                        feiZhiXing++;
                    }
                }
                mDataBinding.tvCount1.setText(getString(R.string.budget_count_def1) + " " + listShow.size());
                mDataBinding.tvCount2.setText(getString(R.string.budget_count_def2) + " " + feiZhiXing);
            } else {
                mDataBinding.rvList.setVisibility(View.GONE);
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_budget;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        mDataBinding.llAdd.setOnClickListener(this);

        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        budgetAdapter = new BudgetAdapter();
        mDataBinding.rvList.setAdapter(budgetAdapter);
        budgetAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Edit mode hands the tapped bean over through static fields, which must be set before the
        // activity starts.
        BudgetActivity.isAdd = false;
        BudgetActivity.editBean = budgetAdapter.getItem(position);
        startActivity(BudgetActivity.class);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.llBudgetAdd:
                //新增
                BudgetActivity.isAdd = true;
                // Add mode clears editBean, so a bean from an earlier edit is not carried into the
                // new screen.
                BudgetActivity.editBean = null;
                startActivity(BudgetActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        // Reloading here rather than once in initData means the list and both counts are rebuilt
        // from storage after every return to this fragment.
        super.onResume();
        //获取数据
        getData();
    }
}
