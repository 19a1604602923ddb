/* Stand-in for the wheel picker's com.contrarywind.view.WheelView: draws its items around a centre row
   and scrolls them by drag, by fling (app.wheel.WheelFlingTask) and by snapping to the nearest item.
   Its handler is app.wheel.WheelMessageHandler. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Timer;
import java.util.TimerTask;

import adapter.ArrayWheelAdapter;
import app.wheel.WheelFlingTask;
import app.wheel.WheelMessageHandler;
import listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType { FILL, WRAP }

    private static final int VISIBLE_ITEMS = 5;

    /** The item-selected listener. */
    public OnItemSelectedListener onItemSelectedListener;
    /** Whether the items wrap around. */
    public boolean isLoop;

    private final Handler handler = new WheelMessageHandler(this);
    private final Timer timer = new Timer(true);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TimerTask task;
    private VelocityTracker tracker;
    private ArrayWheelAdapter<?> adapter;
    private DividerType dividerType = DividerType.FILL;
    private int dividerColor = Color.LTGRAY;
    private int textColorCenter = Color.BLACK;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    private volatile float totalScrollY;
    private int initPosition;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /** Cancels the running fling or snap. */
    public synchronized void cancelFuture() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    private synchronized void start(TimerTask newTask, long periodMs) {
        cancelFuture();
        task = newTask;
        timer.schedule(newTask, 0, periodMs);
    }

    /**
     * Scrolls to the nearest item (1 after a drag, 2 after a fling) and, once there, sends 3000.
     */
    public void smoothScroll(int action) {
        float h = getItemHeight();
        int n = Math.round(totalScrollY / h);
        if (!isLoop) {
            n = Math.max(-initPosition, Math.min(getItemsCount() - 1 - initPosition, n));
        }
        final float target = n * h;
        start(new TimerTask() {
            @Override
            public void run() {
                float left = target - totalScrollY;
                if (Math.abs(left) <= 1) {
                    totalScrollY = target;
                    cancelFuture();
                    handler.sendEmptyMessage(1000);
                    handler.sendEmptyMessage(3000);
                    return;
                }
                float step = left * 0.2f;
                totalScrollY += Math.abs(step) < 1 ? Math.signum(left) : step;
                handler.sendEmptyMessage(1000);
            }
        }, 10);
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int item = initPosition + Math.round(totalScrollY / getItemHeight());
        return isLoop ? (item % count + count) % count : Math.max(0, Math.min(count - 1, item));
    }

    public void setCurrentItem(int index) {
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    /**
     * The library's WheelView ignores sizes that are not above zero. This stub applies any value,
     * so zero or a negative size is taken as is.
     */
    public void setTextSize(float sp) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float h = getItemHeight();
        float scrollY = totalScrollY;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        int first = (int) Math.floor(scrollY / h);
        float offset = scrollY - first * h;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + first + i;
            if (isLoop) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * h - offset;
            paint.setColor(Math.abs(y - centerY) < h / 2 ? textColorCenter : Color.GRAY);
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX,
                    y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        // Divider lines above and below the centre row; WRAP keeps them to the centre text's width.
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            float w = paint.measureText(String.valueOf(adapter.getItem(getCurrentItem()))) / 2 + textSize;
            left = centerX - w;
            right = centerX + w;
        }
        paint.setColor(dividerColor);
        canvas.drawLine(left, centerY - h / 2, right, centerY - h / 2, paint);
        canvas.drawLine(left, centerY + h / 2, right, centerY + h / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float scrollY = totalScrollY + lastY - event.getY();
                lastY = event.getY();
                if (!isLoop) {
                    float h = getItemHeight();
                    scrollY = Math.max(-initPosition * h, Math.min((getItemsCount() - 1 - initPosition) * h, scrollY));
                }
                totalScrollY = scrollY;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                float velocityY = tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                if (Math.abs(velocityY) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    start(new WheelFlingTask(this, velocityY), 5);
                } else {
                    smoothScroll(1);
                }
                break;
        }
        return true;
    }
}
