/* Stand-in for the pull-to-refresh layout com.scwang.smartrefresh.layout.SmartRefreshLayout: a vertical
   LinearLayout around one list. Pulling down while the list is at its top refreshes; pulling up while
   it is at its end loads more. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import refreshapi.RefreshLayout;
import refreshfooter.RefreshFooter;
import refreshheader.RefreshHeader;
import refreshlistener.RefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final int touchSlop;
    private final float threshold;
    private View content;
    private View header;
    private View footer;
    private RefreshLoadMoreListener listener;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        // A list filling the layout shares it with the header and footer once they show.
        LayoutParams lp = content == null ? null : (LayoutParams) content.getLayoutParams();
        if (lp != null && lp.height == LayoutParams.MATCH_PARENT) {
            lp.height = 0;
            lp.weight = 1;
        }
    }

    public void setHeader(RefreshHeader header) {
        this.header = header;
        header.setVisibility(GONE);
        addView(header, 0);
    }

    public void setFooter(RefreshFooter footer) {
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer);
    }

    public void setRefreshLoadMoreListener(RefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishRefresh(int delayMs) {
        hideLater(header, delayMs);
    }

    @Override
    public void finishLoadMore(int delayMs) {
        hideLater(footer, delayMs);
    }

    private void hideLater(View view, int delayMs) {
        if (view != null) {
            // The view simply goes GONE after the delay, with no closing animation as in the real
            // SmartRefreshLayout.
            postDelayed(() -> view.setVisibility(GONE), delayMs);
        }
    }

    private boolean canScroll(int direction) {
        // The list, or a scrolling page around it, can still move that way.
        for (View v = content; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.canScrollVertically(direction)) return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            // As the real layout does by nested scrolling, keep a scrolling parent from taking the
            // drag before this layout has seen which way it goes; hand it back if it is not a pull.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Take the drag from the list when it pulls past the list's (and page's) top or end.
            float dy = event.getY() - downY;
            boolean pull = dy > touchSlop && !canScroll(-1) || dy < -touchSlop && !canScroll(1);
            if (!pull && Math.abs(dy) > touchSlop) getParent().requestDisallowInterceptTouchEvent(false);
            return pull;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            float dy = event.getY() - downY;
            if (dy > threshold && !canScroll(-1)) {
                // The header appears only once the finger lifts past the threshold, unlike the
                // real SmartRefreshLayout, whose header follows the finger while pulling.
                show(header);
                listener.onRefresh(this);
            } else if (dy < -threshold && !canScroll(1)) {
                show(footer);
                listener.onLoadMore(this);
            }
        }
        return true;
    }

    private void show(View view) {
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }
}
