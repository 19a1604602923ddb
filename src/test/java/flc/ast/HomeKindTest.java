/*
 * Opens resource categories from the launcher's entries and checks that each picks its own layout:
 * a single-column list with one row layout, or a two-span grid with another. Helpers build the
 * launcher for every open, follow the intent it starts, and read the adapter's data instead of
 * views. drag() feeds a finger gesture through the window so the refresh layout handles it as a
 * real touch. Pulling down reloads the first page in place, pulling up at the end appends the next
 * page, and taps start the web page activity with the resource's url and title.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.HomeKindActivity;
import hfg.xdxz.gaq.R;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

/** Issue 6: resource categories as a list or a grid, refresh and load more, open a resource. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class HomeKindTest {

    @Before
    public void setUp() {
        // Utils needs the application set before any activity is built.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens a category from the launcher's entry. */
    private static HomeKindActivity open(int entry) {
        // A fresh launcher on each call, so open() never depends on an earlier one.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        HomeKindActivity a = Robolectric.buildActivity(HomeKindActivity.class, intent).setup().get();
        // Runs work already due, so the first page is in the adapter before anything is read.
        idle(0);
        return a;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rvHomeKindList);
    }

    private static List<String> names(Activity a) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's items, which covers rows not laid out; each item must be a
        // StkResBean.
        for (Object o : ((BaseQuickAdapter<?, ?>) list(a).getAdapter()).getData()) out.add(((StkResBean) o).getName());
        return out;
    }

    private static View row(Activity a, int pos) {
        // Only laid-out positions have holders; others give null.
        return list(a).findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A finger dragging dy pixels over the refresh layout, dispatched through the window. */
    private static void drag(Activity a, int dy) {
        View v = a.findViewById(R.id.refreshHomeKind);
        int[] at = new int[2];
        // Window coordinates match what the decor view dispatches, so the touch lands on the
        // refresh layout's center.
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = a.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, each a tenth of dy further; e.g. dy -300 ends 300 px above the
        // start. Negative dy drags up, positive dy drags down.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // UP comes at 110 ms, at the full offset.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs the refresh or load-more work the release triggered.
        idle(0);
    }

    @Test
    public void showsListOrGridByCategory() {
        HomeKindActivity travel = open(R.id.tvMainKind1);
        assertEquals("旅游攻略", ((TextView) travel.findViewById(R.id.tvHomeKindTitle)).getText().toString());
        // Travel uses a plain list, showing the first of six items in row layout 1.
        assertFalse(list(travel).getLayoutManager() instanceof GridLayoutManager);
        assertEquals(6, list(travel).getAdapter().getItemCount());
        assertEquals("北京三日游攻略", names(travel).get(0));
        assertEquals(View.VISIBLE, row(travel, 0).findViewById(R.id.rlHomeKindItemView1).getVisibility());
        assertEquals(View.GONE, row(travel, 0).findViewById(R.id.rlHomeKindItemView2).getVisibility());
        assertEquals("北京三日游攻略", ((TextView) row(travel, 0).findViewById(R.id.tvHomeKindItemDesc1)).getText().toString());

        HomeKindActivity scenery = open(R.id.tvMainKind2);
        RecyclerView.LayoutManager lm = list(scenery).getLayoutManager();
        // Scenery uses a two-column grid and row layout 2.
        assertEquals(2, ((GridLayoutManager) lm).getSpanCount());
        assertEquals("黄山云海", names(scenery).get(0));
        assertEquals(View.GONE, row(scenery, 0).findViewById(R.id.rlHomeKindItemView1).getVisibility());
        assertEquals(View.VISIBLE, row(scenery, 0).findViewById(R.id.rlHomeKindItemView2).getVisibility());
        assertEquals("黄山云海", ((TextView) row(scenery, 0).findViewById(R.id.tvHomeKindItemDesc2)).getText().toString());
    }

    @Test
    public void pullDownReplacesPullUpAppends() {
        HomeKindActivity a = open(R.id.tvMainKind1);
        ViewGroup refresh = a.findViewById(R.id.refreshHomeKind);
        List<String> first = names(a);
        assertEquals(6, first.size());
        drag(a, -300); // pull up at the end: load more, appended
        // The load-more footer is the refresh layout's last child; the header is its first.
        View footer = refresh.getChildAt(refresh.getChildCount() - 1);
        assertEquals(View.VISIBLE, footer.getVisibility());
        List<String> more = names(a);
        assertEquals(8, more.size()); // the tag's next page holds its last two resources
        // The first six keep their order, and the new items are appended, not duplicates.
        assertEquals(first, more.subList(0, 6));
        assertFalse(first.contains(more.get(6)));
        idle(250);
        // 250 ms later, the footer is hidden again.
        assertEquals(View.GONE, footer.getVisibility());
        drag(a, 300); // pull down at the top: page 1 again, replacing
        assertEquals(View.VISIBLE, refresh.getChildAt(0).getVisibility());
        // Pull-down replaces the list with page 1, so the two appended items are gone.
        assertEquals(first, names(a));
        idle(250);
        assertEquals(View.GONE, refresh.getChildAt(0).getVisibility());
        // a tag the server lacks fails: the list stays as it was
        HomeKindActivity.url = "tag_none";
        drag(a, 300);
        drag(a, -300);
        assertEquals(first, names(a));
    }

    @Test
    public void tapOpensResourcePage() {
        HomeKindActivity a = open(R.id.tvMainKind2);
        // Row 1 of the scenery grid.
        row(a, 1).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), intent.getComponent().getClassName());
        // Building the web page from the intent checks that it starts with these extras.
        Activity web = Robolectric.buildActivity(BaseWebviewActivity.class, intent).setup().get();
        assertEquals("https://res.example.invalid/scenery/2.html", intent.getStringExtra("url"));
        assertEquals("九寨沟秋色", intent.getStringExtra("title"));
    }
}
