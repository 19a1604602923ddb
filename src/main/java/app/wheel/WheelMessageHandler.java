/*
 * Handler that turns the wheel's internal message codes into view actions on the handler's looper;
 * codes it does not know are ignored. The selection code leads, through DayDateUpdater, to the
 * budget screen's day count being recomputed for the chosen month.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import app.budget.DayDateUpdater;

import com.contrarywind.view.WheelView;

public final class WheelMessageHandler extends Handler {
    public final WheelView wheelView;

    @Override
    public final void handleMessage(Message message) {
        // 1000: redraw, 2000: smooth scroll, 3000: item selected
        int what = message.what;
        if (what != 1000) {
            if (what != 2000) {
                if (what == 3000) {
                    WheelView wheelView = this.wheelView;
                    if (wheelView.onItemSelectedListener != null) {
                        // The update is posted 200 ms later and only when a listener is set.
                        wheelView.postDelayed(new DayDateUpdater(wheelView), 200L);
                    }
                }
            } else {
                this.wheelView.smoothScroll(2);
            }
        } else {
            this.wheelView.invalidate();
        }
    }

    public WheelMessageHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }
}
