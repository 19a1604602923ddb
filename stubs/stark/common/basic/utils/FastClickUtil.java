/* Stand-in for the maker's SDK class stark.common.basic.utils.FastClickUtil: drops repeats within 500 ms. */
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static long lastTime = -1000;

    /** True when the previous call was less than 500 ms ago. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long gap = now - lastTime;
        lastTime = now;
        // A negative gap means the clock was set back (a new test): not a repeat.
        return gap >= 0 && gap < 500;
    }
}
