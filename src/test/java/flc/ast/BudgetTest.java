/*
 * Drives the budget feature end to end through the launcher's budget tab and BudgetActivity under
 * Robolectric, with budgets kept as a JSON array in shared preferences under BUDGET_RECORD.
 * Helpers seed or read that JSON, click views and then advance the main looper's clock by 600 ms,
 * and look up views in the latest dialog or in RecyclerView rows. The launcher controller is kept
 * in a field so each tab() call after the first resumes it instead of building a new one, and
 * next() builds the BudgetActivity the launcher last started from that exact intent. Wheel tests
 * mix real sleeps with looper time because the wheel's timer work runs off the main thread.
 */
package flc.ast;

import static org.junit.Assert.*;
import static hfg.xdxz.gaq.R.id.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Year;
import java.util.Arrays;

import adapter.ArrayWheelAdapter;
import app.wheel.WheelFlingTask;
import flc.ast.activity.BudgetActivity;
import hfg.xdxz.gaq.R;
import stark.common.basic.utils.SPUtil;

/** Issue 4: budget list, adding (date wheels, goods), the month wheel, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class BudgetTest {
    /**
     * Built on the first tab() call and reused by later ones.
     */
    private ActivityController<MainActivity> main;
    /**
     * The BudgetActivity most recently built by next(), read by the isFinishing assertions.
     */
    private BudgetActivity act;

    @Before
    public void init() { Utils.init(RuntimeEnvironment.getApplication()); }

    /**
     * Moves the paused main looper's clock forward, running every task that falls due within that
     * span.
     */
    private static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /** Then 600 ms pass: posted work runs, FastClickUtil's 500 ms are over. */
    private static void click(View v) {
        v.performClick();
        idle(600);
    }

    /**
     * Fails with a NullPointerException when no dialog has been shown yet or the id is not in it.
     */
    private static View dlg(int id) { return ShadowDialog.getLatestDialog().findViewById(id); }

    private static boolean showing() { return ShadowDialog.getLatestDialog().isShowing(); }

    /**
     * Needs a toast whose view holds android.R.id.message.
     */
    private static String toast() { return text(ShadowToast.getLatestToast().getView(), android.R.id.message); }

    private static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    private static void type(View v, String s) { ((TextView) v).setText(s); }

    /**
     * Robolectric records the resource id a drawable was loaded from, so icons compare against
     * R.drawable ids.
     */
    private static int icon(View v, int id) { return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId(); }

    /**
     * Holders exist only for laid-out positions; an off-screen position gives null and the call
     * fails.
     */
    private static View row(View root, int rv, int pos) { return ((RecyclerView) root.findViewById(rv)).findViewHolderForAdapterPosition(pos).itemView; }

    /**
     * Fixtures are written with single quotes; every one becomes a double quote, so no value may
     * contain an apostrophe.
     */
    private static String json(String s) { return s.replace('\'', '"'); }

    private static String stored() { return SPUtil.getString(RuntimeEnvironment.getApplication(), "BUDGET_RECORD", ""); }

    /**
     * Goes through json(), so callers pass single-quoted JSON.
     */
    private static void store(String s) { SPUtil.putString(RuntimeEnvironment.getApplication(), "BUDGET_RECORD", json(s)); }

    /** The launcher's budget tab; later calls resume the launcher, as on return from BudgetActivity. */
    private View tab() {
        // setup() runs create, start and resume; later calls pause then resume, and the tab is
        // clicked again so the page shows what was stored in between.
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup();
        else main.pause().resume();
        click(main.get().findViewById(tvMainBudget));
        return main.get().findViewById(flMainContainer);
    }

    private View next() {
        // Fails unless the launcher's last started activity is BudgetActivity; building from that
        // intent keeps its extras, so a list tap opens the chosen budget for editing.
        Intent i = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BudgetActivity.class.getName(), i.getComponent().getClassName());
        act = Robolectric.buildActivity(BudgetActivity.class, i).setup().get();
        // Lets posted setup work run and the fast-click window expire before the first click.
        idle(600);
        return act.getWindow().getDecorView();
    }

    private View openAdd() {
        click(tab().findViewById(llBudgetAdd));
        return next();
    }

    private static void pickDate(View a, int field, int y, int m, int d) {
        // Opens the date dialog for that field. The year wheel's item 0 is 1950, so year y is item
        // y-1950 (2000 is item 50); month and day wheels are zero-based, so month 4, day 30 are
        // items 3 and 29.
        click(a.findViewById(field));
        ((WheelView) dlg(wheel_view1)).setCurrentItem(y - 1950);
        ((WheelView) dlg(wheel_view2)).setCurrentItem(m - 1);
        ((WheelView) dlg(wheel_view3)).setCurrentItem(d - 1);
        // Confirms the choice, which sets the field or, if the order check fails, toasts and keeps
        // the dialog open.
        click(dlg(tvDialogTimeRight));
    }

    /** Lets the wheel's timer thread settle; the main looper runs 3000, then DayDateUpdater 200 ms later. */
    private static void settle(int days) throws InterruptedException {
        WheelView w = (WheelView) dlg(wheel_view3);
        // At most 500 rounds: a real 20 ms sleep lets the timer thread post its work, then 250 ms
        // of looper time runs it, stopping once the day wheel holds the expected count.
        for (int i = 0; i < 500 && w.getItemsCount() != days; i++) {
            Thread.sleep(20);
            idle(250);
        }
        // Fails if the day count never reached the expected value within those rounds.
        assertEquals(days, w.getItemsCount());
    }

    @Test
    public void listShowsBudgetsNewestFirstAndCountsEndedOnes() {
        // With nothing stored, the empty label shows.
        assertEquals(View.VISIBLE, tab().findViewById(tvBudgetNoData).getVisibility());
        String today = LocalDate.now().toString();
        // past count: an end date before today counts; one ending today (started long ago) does not
        store("[{'id':'1','name':'old','kind':3,'startTime':'2020-01-01','endTime':'"
                + LocalDate.now().minusDays(1) + "','money':'5','goodsList':[]},{'id':'2','name':'new','kind':13,'startTime':'2020-01-02','endTime':'"
                + today + "','money':'12.5','goodsList':[{'name':'a','quantity':1},{'name':'b','quantity':2}]}]");
        View page = tab(), r = row(page, rvBudgetList, 0);
        assertEquals(View.GONE, page.findViewById(tvBudgetNoData).getVisibility());
        // Total 2, ended 1.
        assertEquals("预算总数 2 已过期 1", text(page, tvBudgetCount1) + " " + text(page, tvBudgetCount2));
        // Money gets a ¥ prefix and goods names are joined with commas, without quantities.
        assertEquals(Arrays.asList("new", "2020-01-02", today, "¥12.5", "a,b"), Arrays.asList(text(r, tvBudgetItemName),
                text(r, tvBudgetItemStartTime), text(r, tvBudgetItemEndTime), text(r, tvBudgetItemMoney), text(r, tvBudgetItemGoods)));
        // Row 0 is kind 13 and row 1 kind 3; each kind maps to its own icon.
        assertEquals(R.drawable.xuexi1, icon(r, ivBudgetItemIcon));
        assertEquals(R.drawable.yangsheng1, icon(row(page, rvBudgetList, 1), ivBudgetItemIcon));
    }

    @Test
    public void addBudget() {
        View a = openAdd();
        click(a.findViewById(tvBudgetName));
        click(dlg(tvDialogNameRight));
        // An empty name keeps the dialog open with a toast.
        assertEquals("请输入预算名称", toast());
        assertTrue(showing());
        type(dlg(etDialogNameText), "trip");
        click(dlg(tvDialogNameRight));
        assertFalse(showing());
        // Position 5 in the kind list is saved as kind 5.
        click(row(a, rvBudgetKindList, 5));
        pickDate(a, tvBudgetStartTime, 2026, 4, 1);
        pickDate(a, tvBudgetEndTime, 2026, 4, 30);
        click(a.findViewById(tvBudgetSave));
        // Saving with no amount toasts and leaves the activity open.
        assertEquals("请设置预算金额", toast());
        type(a.findViewById(etBudgetMoney), "300");
        // Goods counts start at 0, so plus, plus, minus on row 1 leaves 1.
        for (int id : new int[]{ivBudgetGoodsJia, ivBudgetGoodsJia, ivBudgetGoodsJian})
            click(row(a, rvBudgetGoods, 1).findViewById(id));
        // Row 0 opens the dialog for a custom goods name; confirming it empty toasts and stays
        // open.
        click(row(a, rvBudgetGoods, 0));
        click(dlg(tvDialogGoodsRight));
        assertEquals("请输入物品名称", toast());
        assertTrue(showing());
        type(dlg(etDialogGoodsText), "tent");
        click(dlg(tvDialogGoodsRight));
        // The added name shows at position 9 with count 0, so one plus gives it 1.
        click(row(a, rvBudgetGoods, 9).findViewById(ivBudgetGoodsJia));
        click(a.findViewById(tvBudgetSave));
        assertTrue(act.isFinishing());
        // Only goods with a nonzero count are saved, in list order; the id pattern accepts digits,
        // dashes, colons and spaces, and the stored JSON is printed if the match fails.
        assertTrue(stored(), stored().matches(json("\\[\\{'id':'[-0-9: ]+','name':'trip','kind':5,'startTime':'2026-04-01','endTime':'2026-04-30',"
                + "'money':'300','goodsList':\\[\\{'name':'餐饮','quantity':1},\\{'name':'tent','quantity':1}]}]")));
        View r = row(tab(), rvBudgetList, 0);
        // Reopening the tab lists the new budget first with its goods.
        assertEquals("trip 餐饮,tent", text(r, tvBudgetItemName) + " " + text(r, tvBudgetItemGoods));
    }

    @Test
    public void draggingTheMonthWheelSetsTheDayCount() throws Exception {
        View a = openAdd();
        click(a.findViewById(tvBudgetStartTime));
        WheelView months = (WheelView) dlg(wheel_view2);
        // Three item heights above the touch-down point at y 300.
        float up = 300 - 3 * months.getItemHeight();
        // a slow drag up by three items; the finger rests before UP, so no fling
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 1000}};
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; only DOWN
        // starts at y 300, while the rest sit at the raised y.
        for (int[] m : moves) months.dispatchTouchEvent(MotionEvent.obtain(0, m[1], m[0], 10, m[1] == 0 ? 300 : up, 0));
        // April has 30 days, so the day wheel must reach 30 items once the scroll settles.
        settle(30);
        click(dlg(tvDialogTimeRight));
        // Year and day stay as the dialog opened them; three months up from January gives April.
        assertEquals("2023-04-01", text(a, tvBudgetStartTime));
    }

    @Test
    public void editAndDeleteFromTheListBehindTheirDialogs() {
        // %s is the name; the same template formats both the seed and the expected value, so the
        // saved JSON must match field for field, id included.
        String bean = json("[{'id':'7','name':'%s','kind':2,'startTime':'2026-01-01','endTime':'2026-01-02','money':'5','goodsList':[{'name':'x','quantity':3}]}]");
        store(String.format(bean, "old"));
        click(row(tab(), rvBudgetList, 0));
        View a = next();
        assertEquals("old", text(a, tvBudgetName));
        // Back opens a confirm dialog instead of leaving.
        act.onBackPressed();
        assertTrue(showing());
        click(dlg(tvDialogBackCancel));
        click(a.findViewById(tvBudgetName));
        type(dlg(etDialogNameText), "renamed");
        click(dlg(tvDialogNameRight));
        click(a.findViewById(tvBudgetSave));
        assertTrue(act.isFinishing());
        // The edit replaces the record under its id rather than adding one.
        assertEquals(String.format(bean, "renamed"), stored());

        click(row(tab(), rvBudgetList, 0));
        a = next();
        click(a.findViewById(ivBudgetDelete));
        // Cancelling the delete dialog leaves the record.
        click(dlg(tvDialogDeleteCancel));
        click(a.findViewById(ivBudgetBack));
        // The back icon only asks; it does not finish.
        assertFalse(act.isFinishing());
        click(dlg(tvDialogBackRight));
        assertTrue(act.isFinishing());
        // Leaving through the back dialog saves nothing.
        assertEquals(String.format(bean, "renamed"), stored());

        click(row(tab(), rvBudgetList, 0));
        click(next().findViewById(ivBudgetDelete));
        click(dlg(tvDialogDeleteRight));
        assertTrue(act.isFinishing());
        // Deleting the only budget leaves an empty JSON array, and the tab shows its empty label
        // again.
        assertEquals("[]", stored());
        assertEquals(View.VISIBLE, tab().findViewById(tvBudgetNoData).getVisibility());
    }

    @Test
    public void dateOrderAndMonthLengths() throws Exception {
        View a = openAdd();
        pickDate(a, tvBudgetEndTime, 2026, 4, 10);
        pickDate(a, tvBudgetStartTime, 2026, 4, 11);
        // A start after the chosen end is refused: a toast shows, the dialog stays open, and the
        // field keeps its placeholder.
        assertEquals("开始时间不能晚于结束时间", toast());
        assertTrue(showing());
        assertEquals("开始时间", text(a, tvBudgetStartTime));
        // Cancel closes the refused dialog before the next pick.
        click(dlg(tvDialogTimeCancel));
        pickDate(a, tvBudgetStartTime, 2026, 4, 10);
        assertEquals("2026-04-10", text(a, tvBudgetStartTime));
        pickDate(a, tvBudgetEndTime, 2026, 4, 9);
        // An end before the start is refused the same way, keeping the previous end.
        assertEquals("结束时间不能早于开始时间", toast());
        assertTrue(showing());
        assertEquals("2026-04-10", text(a, tvBudgetEndTime));
        // the wheel's own g(1) after moving its scroll to February
        WheelView months = (WheelView) dlg(wheel_view2);
        months.setCurrentItem(0);
        months.setTotalScrollY(months.getItemHeight() * 1.3f);
        months.smoothScroll(1);
        // The expected count is February's length in the current year: 29 in a leap year,
        // otherwise 28.
        settle(Year.now().isLeap() ? 29 : 28);
    }

    @Test
    public void goodsCountStaysWithin0And99() {
        View item = row(openAdd(), rvBudgetGoods, 1);
        // Minus at 0 stays at 0.
        click(item.findViewById(ivBudgetGoodsJian));
        assertEquals("0", text(item, tvBudgetGoodsNum));
        // Each click waits 600 ms, so none of the 100 is swallowed by the fast-click guard; the
        // count stops at 99.
        for (int i = 0; i < 100; i++) click(item.findViewById(ivBudgetGoodsJia));
        assertEquals("99", text(item, tvBudgetGoodsNum));
        // At the cap, the plus button shows its other icon.
        assertEquals(R.drawable.jia2, icon(item, ivBudgetGoodsJia));
        click(item.findViewById(ivBudgetGoodsJian));
        assertEquals("98", text(item, tvBudgetGoodsNum));
    }

    /**
     * Runs one fling step synchronously on a wheel scrolled to scroll, returning the task so its
     * remaining velocity can be read.
     */
    private static WheelFlingTask fling(WheelView w, float scroll, float velocity) {
        w.setTotalScrollY(scroll);
        WheelFlingTask t = new WheelFlingTask(w, velocity);
        t.run();
        return t;
    }

    @Test
    public void flingIsClampedTo2000AndBouncesAtTheEnds() {
        WheelView w = new WheelView(RuntimeEnvironment.getApplication());
        w.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9)));
        w.setCurrentItem(5);
        // -5 and +4 item heights are the offsets of the first and last items from item 5; top and
        // bottom sit 5 px short of them.
        float top = -5 * w.getItemHeight() + 5, bottom = 4 * w.getItemHeight() - 5;
        // 5000 is clamped to 2000; one step moves the scroll by velocity/100 against its sign,
        // from 0 to -20, and leaves 1980.
        assertEquals(1980, fling(w, 0, 5000).velocity, 0);
        assertEquals(-20, w.getTotalScrollY(), 0);
        // The mirror case: -5000 clamps to -2000, and the scroll moves from 0 to +20.
        assertEquals(-1980, fling(w, 0, -5000).velocity, 0);
        assertEquals(20, w.getTotalScrollY(), 0);
        // a step of 10 px past the first item: back to where it was, velocity 40 then decayed to 20
        assertEquals(20, fling(w, top, 1000).velocity, 0);
        assertEquals((int) top, w.getTotalScrollY(), 0);
        assertEquals(-20, fling(w, bottom, -1000).velocity, 0);
        assertEquals((int) bottom, w.getTotalScrollY(), 0);
    }
}
