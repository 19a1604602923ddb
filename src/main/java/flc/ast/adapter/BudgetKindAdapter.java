/*
 * Binds selectable budget kinds into item_budget_kind rows, each showing the kind's image and a
 * selection mark driven by the bean's selected flag.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyBudgetKindBean;

import hfg.xdxz.gaq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * 记账预算种类.
 */
public class BudgetKindAdapter extends StkProviderMultiAdapter<MyBudgetKindBean> {

    public BudgetKindAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(80));
        addItemProvider(new BudgetKindItemProvider());
    }

    public class BudgetKindItemProvider extends BaseItemProvider<MyBudgetKindBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_budget_kind;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MyBudgetKindBean budgetKindBean) {
            baseViewHolder.setImageResource(R.id.ivBudgetKindItemImg, budgetKindBean.getImg());
            // The mark is GONE rather than INVISIBLE when unselected. It is set on every bind so a
            // recycled row does not keep the mark of a previously selected kind.
            baseViewHolder.getView(R.id.ivBudgetKindItemSel).setVisibility(
                budgetKindBean.selected ? View.VISIBLE : View.GONE);
        }
    }
}
