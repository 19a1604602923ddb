/*
 * TimerTask run repeatedly to animate a fling on a WheelView. Each tick moves the scroll position
 * by velocity / 100, cuts the speed by 20 toward zero, and sends the view's handler a 1000
 * message. Once the speed is within 20, it cancels the view's scheduled task and sends 2000
 * instead. On a non-looping wheel, the scroll is held between the first and last items. The
 * velocity field carries state from one tick to the next.
 */
package app.wheel;

import android.os.Handler;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
    public final WheelView wheelView;
    public final float initialVelocity;
    public float velocity;

    @Override
    public final void run() {
        // Sentinel value: the initial velocity has not been applied yet, clamp it to +/-2000
        if (velocity == Integer.MAX_VALUE) {
            if (Math.abs(initialVelocity) > 2000.0F) {
                velocity = initialVelocity > 0.0F ? 2000.0F : -2000.0F;
            } else {
                velocity = initialVelocity;
            }
        }
        Handler handler;
        int what;
        if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20.0F) {
            wheelView.cancelFuture();
            handler = wheelView.getHandler();
            what = 2000;
        } else {
            // The cast truncates toward zero. For example, a velocity of 1500 moves 15 pixels, and
            // any speed from 21 to 99 moves 0 but still decays.
            int step = (int) (velocity / 100.0F);
            float offset = step;
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() - offset);
            if (!wheelView.isLoop) {
                float itemHeight = wheelView.getItemHeight();
                float top = -wheelView.getInitPosition() * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                double scrollY = wheelView.getTotalScrollY();
                double tolerance = itemHeight * 0.25;
                // Within a quarter item of an edge, the limit becomes the position before this
                // tick's move. The bounce below then fires only if this tick moved outward.
                if (scrollY - tolerance < top) {
                    top = wheelView.getTotalScrollY() + offset;
                } else if (wheelView.getTotalScrollY() + tolerance > bottom) {
                    bottom = wheelView.getTotalScrollY() + offset;
                }
                // Bounce back when the scroll passes the first or last item
                if (wheelView.getTotalScrollY() <= top) {
                    // A speed of 40 pushes back toward the items, and the decay below brings it
                    // down to 20 at once.
                    velocity = 40.0F;
                    wheelView.setTotalScrollY((int) top);
                } else if (wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY((int) bottom);
                    velocity = -40.0F;
                }
            }
            // For example, a start of 2000 reaches 20 after 99 ticks, and the next run ends the
            // fling.
            velocity = velocity < 0.0F ? velocity + 20.0F : velocity - 20.0F;
            handler = wheelView.getHandler();
            what = 1000;
        }
        handler.sendEmptyMessage(what);
    }

    public WheelFlingTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        velocity = Integer.MAX_VALUE;
    }
}
