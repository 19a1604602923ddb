/*
 * Binds StkResBean resources into item_home_kind rows in one of two layouts chosen by the public
 * isSecondLayout flag. The row provider shows one layout's container and hides the other. It then
 * loads the thumbnail URL with Glide into that layout's image and sets the name. Only the first
 * layout also shows a generated number text.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfg.xdxz.gaq.R;

import java.util.Random;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

/**
 * 首页种类.
 */
public class HomeKindAdapter extends StkProviderMultiAdapter<StkResBean> {

    public HomeKindAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(200));
        addItemProvider(new HomeKindItemProvider());
    }

    /**
     * The flag is read at bind time, so after it changes, rows already on screen keep their old
     * layout until they are bound again.
     */
    public boolean isSecondLayout = false;

    public class HomeKindItemProvider extends BaseItemProvider<StkResBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_kind;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, StkResBean resBean) {
            // Each branch sets both containers' visibility because a holder reused from the other
            // mode would otherwise show both.
            if (isSecondLayout) {
                baseViewHolder.getView(R.id.rlHomeKindItemView1).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.rlHomeKindItemView2).setVisibility(View.VISIBLE);
                // Glide ties the load to the adapter's context, and the image goes into the view
                // of the layout being shown.
                Glide.with(getContext()).load(resBean.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivHomeKindItemImg2));
                baseViewHolder.setText(R.id.tvHomeKindItemDesc2, resBean.getName());
            } else {
                baseViewHolder.getView(R.id.rlHomeKindItemView1).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.rlHomeKindItemView2).setVisibility(View.GONE);
                Glide.with(getContext()).load(resBean.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivHomeKindItemImg1));
                baseViewHolder.setText(R.id.tvHomeKindItemDesc1, resBean.getName());
                // nextInt(9) is 0 to 8, so the text reads "1.0" to "1.8". The value is random and
                // changes every time the row is rebound.
                baseViewHolder.setText(R.id.tvHomeKindItemNum, "1." +
                    new Random().nextInt(9) + HomeKindAdapter.this.getContext().getString(R.string.kind_item_text));
            }
        }
    }
}
