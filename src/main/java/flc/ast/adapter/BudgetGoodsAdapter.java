/*
 * Binds a budget's goods into item_budget_goods rows. The first row is drawn as an add entry,
 * while every later row shows a good's name, its quantity and minus and plus icons.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyBudgetGoodsBean;

import hfg.xdxz.gaq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * 记账预算物品.
 */
public class BudgetGoodsAdapter extends StkProviderMultiAdapter<MyBudgetGoodsBean> {

    public BudgetGoodsAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(95));
        addItemProvider(new BudgetGoodsItemProvider());
    }

    public class BudgetGoodsItemProvider extends BaseItemProvider<MyBudgetGoodsBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_budget_goods;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MyBudgetGoodsBean budgetGoodsBean) {
            // Position decides the layout, not the bean, so whatever item sits at index 0 becomes
            // the add entry. Both visibilities are set on each bind because holders are reused.
            if (baseViewHolder.getAdapterPosition() == 0) {
                baseViewHolder.getView(R.id.llBudgetGoodsItemAddView).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.llBudgetGoodsItemView).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.llBudgetGoodsItemAddView).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.llBudgetGoodsItemView).setVisibility(View.VISIBLE);
            }
            baseViewHolder.setText(R.id.tvBudgetGoodsName, budgetGoodsBean.getName());
            // Appending an empty string passes text rather than an int, which the holder's setText
            // overload would take as a string resource id.
            baseViewHolder.setText(R.id.tvBudgetGoodsNum, budgetGoodsBean.quantity + "");
            // The minus icon switches to jian2 at quantity 0 and the plus icon to jia2 at quantity
            // 99. This only changes icons and leaves the value as it is.
            baseViewHolder.setImageResource(R.id.ivBudgetGoodsJian,
                budgetGoodsBean.quantity == 0 ? R.drawable.jian2 : R.drawable.jian1);
            baseViewHolder.setImageResource(R.id.ivBudgetGoodsJia,
                budgetGoodsBean.quantity == 99 ? R.drawable.jia2 : R.drawable.jia1);
        }
    }
}
