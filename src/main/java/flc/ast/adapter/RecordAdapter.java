/*
 * Multi-type adapter for MyRecordBean lists with two item providers. The first is a single-span
 * provider built with 80. The second, RecordItemProvider, serves type 1 and fills a record's
 * title, content and time into the item_record layout.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyRecordBean;

import hfg.xdxz.gaq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * 记录.
 */
public class RecordAdapter extends StkProviderMultiAdapter<MyRecordBean> {

    public RecordAdapter() {
        // Providers are looked up by item type, so each registered provider needs a distinct
        // getItemViewType.
        addItemProvider(new StkSingleSpanProvider<>(80));
        addItemProvider(new RecordItemProvider());
    }

    public class RecordItemProvider extends BaseItemProvider<MyRecordBean> {
        @Override
        public int getItemViewType() {
            // Item type 1 selects this provider and its layout.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MyRecordBean recordBean) {
            // A null field shows as empty text in its TextView.
            baseViewHolder.setText(R.id.tvRecordItemTitle, recordBean.title);
            baseViewHolder.setText(R.id.tvRecordItemContent, recordBean.content);
            baseViewHolder.setText(R.id.tvRecordItemTime, recordBean.time);
        }
    }
}
