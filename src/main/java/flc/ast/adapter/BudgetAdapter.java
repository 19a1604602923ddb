/*
 * Binds budget records into item_budget list rows, with the row provider filling each row from a
 * MyBudgetBean. A row shows a kind icon, the name, start and end times, the amount prefixed with
 * ¥, and its goods' names joined by commas.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyBudgetBean;
import flc.ast.bean.MyBudgetGoodsBean;

import hfg.xdxz.gaq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * 记账预算.
 */
public class BudgetAdapter extends StkProviderMultiAdapter<MyBudgetBean> {

    public BudgetAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(124));
        addItemProvider(new BudgetItemProvider());
    }

    public class BudgetItemProvider extends BaseItemProvider<MyBudgetBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_budget;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MyBudgetBean budgetBean) {
            // Kinds 1 to 13 each pick their own icon. Any other value, including 0 or a negative
            // kind, falls through to the lvyou1 icon.
            int imgRes = switch (budgetBean.kind) {
                case 1 -> R.drawable.chuchai1;
                case 2 -> R.drawable.yundong1;
                case 3 -> R.drawable.yangsheng1;
                case 4 -> R.drawable.juhui1;
                case 5 -> R.drawable.meishi1;
                case 6 -> R.drawable.yuehui1;
                case 7 -> R.drawable.yecan1;
                case 8 -> R.drawable.xiuxi1;
                case 9 -> R.drawable.juyuan1;
                case 10 -> R.drawable.shangwang1;
                case 11 -> R.drawable.daiwa1;
                case 12 -> R.drawable.shenghuo1;
                case 13 -> R.drawable.xuexi1;
                default -> R.drawable.lvyou1;
            };
            baseViewHolder.setImageResource(R.id.ivBudgetItemIcon, imgRes);
            baseViewHolder.setText(R.id.tvBudgetItemName, budgetBean.name);
            baseViewHolder.setText(R.id.tvBudgetItemStartTime, budgetBean.startTime);
            baseViewHolder.setText(R.id.tvBudgetItemEndTime, budgetBean.endTime);
            // The amount's string form is simply prefixed with ¥, e.g. a value of 200 shows as
            // ¥200.
            baseViewHolder.setText(R.id.tvBudgetItemMoney, "¥" + budgetBean.money);

            // Names are joined only when the list has at least one good. This check also keeps
            // substring from running on an empty string, where length() - 1 would be -1 and throw.
            if (budgetBean.goodsList.size() > 0) {
                String goodsStr = "";
                for (MyBudgetGoodsBean goodsBean : budgetBean.goodsList) {
                    // Each name is appended in stored order and the text always ends in one
                    // trailing comma, e.g. [a, b] gives "a,b,". Removing that last character
                    // leaves "a,b".
                    goodsStr = goodsStr + goodsBean.getName() + ",";
                }
                // 去掉末尾的逗号
                baseViewHolder.setText(R.id.tvBudgetItemGoods, goodsStr.substring(0, goodsStr.length() - 1));
            } else {
                // An empty list still sets the text explicitly, so a recycled row never keeps
                // goods from the item it showed before.
                baseViewHolder.setText(R.id.tvBudgetItemGoods, "");
            }
        }
    }
}
