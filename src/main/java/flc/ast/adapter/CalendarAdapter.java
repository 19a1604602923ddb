/*
 * Binds calendar cells into item_calendar rows from MyCalendarBean: the solar day, its lunar text,
 * a colour for today, a selection marker and a record marker. A cell whose day text is empty is
 * treated as a blank, and its content and selection marker are hidden, so padding entries can sit
 * in the list.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCalendarBean;

import hfg.xdxz.gaq.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * 日历.
 */
public class CalendarAdapter extends StkProviderMultiAdapter<MyCalendarBean> {

    public CalendarAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new CalendarItemProvider());
    }

    public class CalendarItemProvider extends BaseItemProvider<MyCalendarBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_calendar;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MyCalendarBean calendarBean) {
            // The content block is made visible first because a recycled holder may still carry
            // GONE from a blank cell bound earlier. The check at the end hides it again for
            // blanks.
            baseViewHolder.getView(R.id.llCalendarItemView).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tvCalendarItemLog).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tvCalendarItemYangLi, calendarBean.getDay());
            baseViewHolder.setText(R.id.tvCalendarItemNongLi, calendarBean.lunar);
            // Lunar text defaults to a translucent dark colour; today switches both the solar and
            // lunar text to the same orange.
            String nianColor = "#50141414";
            if (calendarBean.isToday) {
                baseViewHolder.setTextColor(R.id.tvCalendarItemYangLi, Color.parseColor("#FF7D00"));
                nianColor = "#FF7D00";
            } else {
                baseViewHolder.setTextColor(R.id.tvCalendarItemYangLi, Color.parseColor("#141414"));
            }
            baseViewHolder.setTextColor(R.id.tvCalendarItemNongLi, Color.parseColor(nianColor));
            // INVISIBLE keeps the marker's space, so selected and unselected cells keep the same
            // size.
            if (calendarBean.isSelected) {
                baseViewHolder.getView(R.id.tvCalendarItemSel).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.tvCalendarItemSel).setVisibility(View.INVISIBLE);
            }
            View logView = baseViewHolder.getView(R.id.tvCalendarItemLog);
            // The record marker is likewise INVISIBLE rather than GONE when there is no record.
            if (calendarBean.hasRecord) {
                logView.setVisibility(View.VISIBLE);
            } else {
                logView.setVisibility(View.INVISIBLE);
            }
            // This runs last so it overrides the visibilities set above. An empty or null day
            // hides the content block and the selection marker with GONE, even when the bean is
            // flagged selected.
            if (TextUtils.isEmpty(calendarBean.getDay())) {
                baseViewHolder.getView(R.id.llCalendarItemView).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.tvCalendarItemSel).setVisibility(View.GONE);
            }
        }
    }
}
