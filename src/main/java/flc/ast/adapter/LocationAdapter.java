/*
 * Shows a list of location strings, binding each string as it is into the single text view of an
 * item_location row. There is no bean and no per-item state.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfg.xdxz.gaq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * 定位.
 */
public class LocationAdapter extends StkProviderMultiAdapter<String> {

    public LocationAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(50));
        addItemProvider(new LocationItemProvider());
    }

    public class LocationItemProvider extends BaseItemProvider<String> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_location;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
            // The item string is used unchanged, so any formatting has to be done before the
            // strings reach the adapter.
            baseViewHolder.setText(R.id.tvLocationItemText, s);
        }
    }
}
