/*
 * Starts the launcher and checks that the record calendar for the current month is shown first. It
 * then taps the budget tab and checks that the calendar is removed and the budget count reads
 * zero.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import hfg.xdxz.gaq.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsRecordCalendarThenSwitchesToBudgetPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = activity.findViewById(R.id.tvCalendarTime);
        // Year, then month without zero padding, for today's date.
        assertEquals(new SimpleDateFormat("yyyy年M月").format(new Date()), title.getText().toString());
        RecyclerView grid = activity.findViewById(R.id.rvCalendarList);
        // Six weeks of seven cells.
        assertEquals(42, grid.getAdapter().getItemCount());

        activity.findViewById(R.id.tvMainBudget).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The calendar's views leave the hierarchy, so the page is replaced, not hidden.
        assertNull(activity.findViewById(R.id.rvCalendarList));
        TextView count = activity.findViewById(R.id.tvBudgetCount1);
        assertNotNull(count);
        // The label's default text plus " 0" when no budget is stored.
        assertEquals(activity.getString(R.string.budget_count_def1) + " 0", count.getText().toString());
    }
}
