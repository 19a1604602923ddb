/*
 * Exercises the record calendar on the launcher and AddRecordActivity, with records stored as a
 * JSON array in shared preferences under RECORD_DATA using short keys: a title, b content, c date,
 * e a time of day, f image path. Calendar checks compare each day's cell against java.util and ICU
 * calendars: weekday column, lunar day label, today's color and the record mark. Adding, editing
 * and deleting go through the launcher's started intent. open() pauses and stops the launcher as a
 * covering activity would, and done() waits the 600 ms after which a saved page finishes, then
 * restarts the launcher so its list and marks reload.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

import flc.ast.activity.AddRecordActivity;
import flc.ast.fragment.RecordFragment;
import hfg.xdxz.gaq.R;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /**
     * Thirty two-character day labels; lunar day n is the substring from 2n-2 to 2n, e.g. day 3 is
     * characters 4 to 6.
     */
    static final String LUNAR = "初一初二初三初四初五初六初七初八初九初十十一十二十三十四十五十六十七十八十九二十廿一廿二廿三廿四廿五廿六廿七廿八廿九三十";
    static final int CAL = R.id.rvCalendarList, LIST = R.id.rvRecordList, LOG = R.id.tvCalendarItemLog;
    private Application app;
    /**
     * Taken once per test instance; today, year and month below all come from it.
     */
    private final Calendar now = Calendar.getInstance();
    private final int today = now.get(Calendar.DAY_OF_MONTH);

    /** The gallery: a picked Uri's _data path. */
    public static class Pics extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            if (!u.getPath().equals("/none")) c.addRow(new Object[]{"/sdcard/DCIM/pic.jpg"});
            return c;
        }
        public String getType(Uri u) { return "image/jpeg"; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
    }

    private void seed(int day) {
        // One record whose c is this year and month with the day zero-padded, e.g. day 5 ends in
        // "-05".
        SPUtil.putString(app, "RECORD_DATA", String.format("[{\"id\":\"1\",\"a\":\"旧标题\",\"b\":\"内容\",\"c\":\"%tY-%<tm-%02d\",\"e\":\"10:00:00\",\"f\":\"\"}]", now, day));
    }

    private String records() { return SPUtil.getString(app, "RECORD_DATA", ""); }

    /**
     * Runs only work already due; wait600 also moves the clock 600 ms, enough for delayed
     * finishes.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static void wait600() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); }

    static <V extends View> V v(Activity a, int id) { return a.findViewById(id); }

    static String t(View v) { return ((TextView) v).getText().toString(); }

    static boolean shown(Activity a, int id) { return v(a, id).getVisibility() == View.VISIBLE; }

    static ActivityController<MainActivity> main() { return Robolectric.buildActivity(MainActivity.class).setup(); }

    static View item(Activity a, int rv, int pos) {
        // Idles first so a changed adapter is laid out before its holders are read.
        idle();
        return ((RecyclerView) v(a, rv)).findViewHolderForAdapterPosition(pos).itemView;
    }

    static int pos(Activity a, int day) {
        // Returns the first of the 42 cells whose Gregorian label equals day, or -1 if there is
        // none.
        for (int i = 0; i < 42; i++) if (t(item(a, CAL, i).findViewById(R.id.tvCalendarItemYangLi)).equals("" + day)) return i;
        return -1;
    }

    static View cell(Activity a, int day, int id) { return item(a, CAL, pos(a, day)).findViewById(id); }

    /**
     * DAY_OF_WEEK 1 is Sunday, so index 0 of the string is Sunday's label.
     */
    static String weekday(Calendar c) { return "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1) + ""; }

    static AddRecordActivity open(ActivityController<MainActivity> m) {
        Intent i = shadowOf(m.get()).getNextStartedActivity();
        assertEquals(AddRecordActivity.class.getName(), i.getComponent().getClassName());
        // The new activity would cover the launcher, so the launcher is paused and stopped before
        // AddRecordActivity is built.
        m.pause().stop();
        return Robolectric.buildActivity(AddRecordActivity.class, i).setup().get();
    }

    static void done(ActivityController<MainActivity> m, Activity add) {
        // Saving does not finish at once; the activity is finishing only after 600 ms of looper
        // time.
        assertFalse(add.isFinishing());
        wait600();
        assertTrue(add.isFinishing());
        // Restarting and resuming the launcher reloads records for the calendar and list, as the
        // later assertions rely on.
        m.restart().resume();
        idle();
    }

    static String toast() { return t(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)); }

    static void type(Activity a, int id, String text) { ((TextView) v(a, id)).setText(text); }

    static AddRecordActivity edit(ActivityController<MainActivity> m) {
        // Tapping a listed record opens it for editing.
        item(m.get(), LIST, 0).performClick();
        return open(m);
    }

    static void click(Activity a, int id) { v(a, id).performClick(); }

    static void dialogClick(int id) { ShadowDialog.getLatestDialog().findViewById(id).performClick(); }

    @Test
    public void calendarMonthLunarTodayMarksAndDayList() {
        // A day that is never today, so seeding it leaves today's cell unmarked.
        int other = today == 1 ? 2 : 1, year = now.get(Calendar.YEAR);
        seed(other);
        Activity a = main().get();
        assertEquals(year + "年" + (now.get(Calendar.MONTH) + 1) + "月", t(v(a, R.id.tvCalendarTime)));
        // The calendar's parent holds the weekday header as its second child; a cell at position p
        // falls in header column p % 7.
        ViewGroup head = (ViewGroup) ((ViewGroup) v(a, CAL).getParent()).getChildAt(1);
        // ICU's ChineseCalendar gives the expected lunar day for each Gregorian day.
        android.icu.util.ChineseCalendar cc = new android.icu.util.ChineseCalendar();
        Calendar c = (Calendar) now.clone();
        for (int d = 1; d <= now.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            c.set(Calendar.DAY_OF_MONTH, d);
            cc.setTime(c.getTime());
            int lunar = cc.get(android.icu.util.Calendar.DAY_OF_MONTH);
            assertEquals("column of " + d, weekday(c), t(head.getChildAt(pos(a, d) % 7)));
            assertEquals("lunar of " + d, LUNAR.substring(2 * lunar - 2, 2 * lunar), t(cell(a, d, R.id.tvCalendarItemNongLi)));
            // Only today's number uses the highlight color.
            assertEquals(d == today ? 0xFFFF7D00 : 0xFF141414, ((TextView) cell(a, d, R.id.tvCalendarItemYangLi)).getCurrentTextColor());
            // On days without records, the mark is INVISIBLE rather than GONE.
            assertEquals(d == other ? View.VISIBLE : View.INVISIBLE, cell(a, d, LOG).getVisibility());
        }
        // The list starts on today, which has no record.
        assertTrue(shown(a, R.id.tvRecordNoData));
        // Selecting the seeded day lists its record; selecting today again empties the list.
        item(a, CAL, pos(a, other)).performClick();
        assertTrue(shown(a, LIST));
        assertEquals("旧标题", t(item(a, LIST, 0).findViewById(R.id.tvRecordItemTitle)));
        item(a, CAL, pos(a, today)).performClick();
        assertTrue(shown(a, R.id.tvRecordNoData));

        // Paging stays within the current year: twelve presses back from any month stop at
        // January, and twelve forward stop at December.
        for (int i = 0; i < 12; i++) click(a, R.id.ivCalendarLast);
        assertEquals(year + "年1月", t(v(a, R.id.tvCalendarTime)));
        c.set(year, Calendar.JANUARY, 1);
        assertEquals(weekday(c), t(head.getChildAt(pos(a, 1) % 7)));
        // January's 31st exists and cannot be the first cell.
        assertTrue(pos(a, 31) > 0);
        // Pressing next MONTH times from January returns to the current month.
        for (int i = 1; i <= now.get(Calendar.MONTH); i++) click(a, R.id.ivCalendarNext);
        assertEquals(View.VISIBLE, cell(a, other, LOG).getVisibility()); // marks follow the shown month
        for (int i = 0; i < 12; i++) click(a, R.id.ivCalendarNext);
        assertEquals(year + "年12月", t(v(a, R.id.tvCalendarTime)));
    }

    @Test
    public void addRecordWithImageShowsOnItsDay() {
        // The picked image is resolved through this provider's _data column.
        Robolectric.setupContentProvider(Pics.class, "flc.test.pics");
        // Without these permissions, the picker is not started and a toast shows instead, as the
        // empty-input test checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ActivityController<MainActivity> m = main();
        click(m.get(), R.id.ivRecordAdd);
        AddRecordActivity add = open(m);
        type(add, R.id.etAddRecordTitle, "春游");
        type(add, R.id.etAddRecordContent, "去公园");
        click(add, R.id.rlAddRecordImgSel);
        // The image picker is started for a result with ACTION_PICK.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://flc.test.pics/none")));
        assertFalse(shown(add, R.id.ivAddRecordImg)); // a provider with no row gives no image
        // A Uri with a row yields its path, so the image shows and the path is saved in f.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://flc.test.pics/1")));
        assertTrue(shown(add, R.id.ivAddRecordImg));
        click(add, R.id.tvAddRecordSave);
        // The record is written on the save click, before the page finishes.
        assertTrue(records().contains("\"a\":\"春游\",\"b\":\"去公园\""));
        assertTrue(records().contains("\"f\":\"/sdcard/DCIM/pic.jpg\""));
        done(m, add);
        Activity a = m.get();
        // Back on the launcher, today's cell carries the mark and the list shows the new record.
        assertEquals(View.VISIBLE, cell(a, today, LOG).getVisibility());
        View row = item(a, LIST, 0);
        assertEquals("春游", t(row.findViewById(R.id.tvRecordItemTitle)));
        assertEquals("去公园", t(row.findViewById(R.id.tvRecordItemContent)));
    }

    @Test
    public void anotherMonthListsAndFilesItsOwnDays() {
        seed(today);
        ActivityController<MainActivity> m = main();
        assertTrue(shown(m.get(), LIST));
        // Moves to a neighbouring month inside the current year: back, unless this is January.
        boolean back = now.get(Calendar.MONTH) > 0;
        click(m.get(), back ? R.id.ivCalendarLast : R.id.ivCalendarNext);
        assertTrue(shown(m.get(), R.id.tvRecordNoData)); // this month's record is not listed there
        // Selecting day 1 there makes the new record belong to that month.
        item(m.get(), CAL, pos(m.get(), 1)).performClick();
        click(m.get(), R.id.ivRecordAdd);
        AddRecordActivity add = open(m);
        type(add, R.id.etAddRecordTitle, "秋游");
        type(add, R.id.etAddRecordContent, "登山");
        click(add, R.id.tvAddRecordSave);
        Calendar o = (Calendar) now.clone();
        o.add(Calendar.MONTH, back ? -1 : 1);
        // The saved date pads the month but not the day, so day 1 ends in "-1", unlike the
        // zero-padded seed.
        assertTrue(records(), records().contains(String.format("\"c\":\"%tY-%<tm-1\"", o)));
        done(m, add);
        assertEquals("秋游", t(item(m.get(), LIST, 0).findViewById(R.id.tvRecordItemTitle)));
        // After the launcher reloads, the list and the mark follow the selected day in that month.
        assertEquals(View.VISIBLE, cell(m.get(), 1, LOG).getVisibility());
    }

    @Test
    public void editAndDeleteFromTheDayListBehindDialogs() {
        seed(today);
        ActivityController<MainActivity> m = main();
        // Back asks first; cancel stays, confirm leaves without saving.
        AddRecordActivity add = edit(m);
        assertEquals("旧标题", t(v(add, R.id.etAddRecordTitle)));
        assertTrue(shown(add, R.id.ivAddRecordDelete));
        type(add, R.id.etAddRecordTitle, "丢弃");
        // The back icon opens a confirm dialog; cancel closes it and keeps the page.
        click(add, R.id.ivAddRecordBack);
        dialogClick(R.id.tvDialogBackCancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The system back button shows the same dialog.
        add.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(add.isFinishing());
        dialogClick(R.id.tvDialogBackRight);
        assertTrue(add.isFinishing());
        // Leaving through the dialog discards the typed title.
        assertFalse(records().contains("丢弃"));
        // Brings the launcher back, since edit() stopped it.
        m.restart().resume();
        // Edit: save replaces the record.
        add = edit(m);
        type(add, R.id.etAddRecordTitle, "新标题");
        click(add, R.id.tvAddRecordSave);
        // Saving an edit replaces the record instead of adding a second one.
        assertTrue(records().contains("新标题") && !records().contains("旧标题"));
        done(m, add);
        assertEquals("新标题", t(item(m.get(), LIST, 0).findViewById(R.id.tvRecordItemTitle)));
        // Delete: only on the dialog's confirm.
        add = edit(m);
        click(add, R.id.ivAddRecordDelete);
        dialogClick(R.id.tvDialogDeleteCancel);
        assertTrue(records().contains("新标题"));
        click(add, R.id.ivAddRecordDelete);
        dialogClick(R.id.tvDialogDeleteRight);
        // Confirming deletes the only record and leaves an empty JSON array.
        assertEquals("[]", records());
        done(m, add);
        assertTrue(shown(m.get(), R.id.tvRecordNoData));
        // The mark hides again once the day has no record.
        assertEquals(View.INVISIBLE, cell(m.get(), today, LOG).getVisibility());
    }

    @Test
    public void emptyTitleContentOrNoPermissionToastAndSaveNothing() {
        ActivityController<MainActivity> m = main();
        click(m.get(), R.id.ivRecordAdd);
        AddRecordActivity add = open(m);
        click(add, R.id.tvAddRecordSave);
        // Save checks the title first, then the content.
        assertEquals(app.getString(R.string.please_input_title), toast());
        type(add, R.id.etAddRecordTitle, "标题");
        click(add, R.id.tvAddRecordSave);
        assertEquals(app.getString(R.string.please_input_content), toast());
        click(add, R.id.rlAddRecordImgSel);
        // Without media permissions, picking an image only shows a toast.
        assertEquals(app.getString(R.string.no_permission), toast());
        assertNull(shadowOf(add).getNextStartedActivity());
        wait600();
        // Nothing was ever written, so the default "" comes back.
        assertEquals("", records());
        assertFalse(add.isFinishing());
    }

    @Test
    public void lunarNewYearLeapMonthAndDayLabels() {
        // Each result is lunar year, month, day and a leap flag. The day before the lunar new year
        // still belongs to the previous year's twelfth month, and the last element is 1 inside a
        // leap month.
        assertEquals("[2025, 12, 29, 0]", Arrays.toString(RecordFragment.lunarCalenda(2026, 2, 16)));
        assertEquals("[2026, 1, 1, 0]", Arrays.toString(RecordFragment.lunarCalenda(2026, 2, 17)));
        assertEquals("[2025, 6, 30, 0]", Arrays.toString(RecordFragment.lunarCalenda(2025, 7, 24)));
        assertEquals("[2025, 6, 1, 1]", Arrays.toString(RecordFragment.lunarCalenda(2025, 7, 25)));
        // Round tens use their own labels rather than a prefixed form.
        assertEquals("初十 二十 三十", RecordFragment.getChinaDayString(10) + " " + RecordFragment.getChinaDayString(20) + " " + RecordFragment.getChinaDayString(30));
    }
}
