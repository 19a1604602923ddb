/*
 * Shows a month calendar for the current year with a lunar day under each solar day. It marks
 * today and the days that have saved records, and lists the chosen day's records below. Records
 * come from the JSON list stored under RECORD_DATA and are matched to cells by comparing parsed
 * dates in milliseconds. selYear, selMoon and selDate hold the shown month and the chosen day, and
 * are shared by the grid builders, the list loader and the hand-off to AddRecordActivity. A month
 * change rebuilds the cells first, because marking today, flagging record days and loading the
 * list all read the new cells.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.activity.AddRecordActivity;
import flc.ast.adapter.CalendarAdapter;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.MyCalendarBean;
import flc.ast.bean.MyRecordBean;
import flc.ast.databinding.FragmentRecordBinding;

import lunar.LunarData;
import hfg.xdxz.gaq.R;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class RecordFragment extends BaseNoModelFragment<FragmentRecordBinding> {
    private CalendarAdapter calendarAdapter;
    private RecordAdapter recordAdapter;

    private int selYear;
    private int selMoon;

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Adapter index of the currently selected cell, kept so the next tap can clear it. It starts
     * at cell 0.
     */
    private int oldPosition = 0;

    /**
     * Day of month as unpadded text, such as "7". It is appended to the month label or to a
     * yyyy-M- prefix. It keeps its old value when the shown month does not contain today.
     */
    private String selDate = "";

    private List<MyRecordBean> listShow = new ArrayList<>();

    /**
     * Builds a 6-by-7 grid of 42 cells. A cell whose index is greater than weekNum and at most
     * dayNum + weekNum holds day = index − weekNum. For a 30-day month with weekNum 2, cells 0–2
     * are blank, cell 3 is day 1, cell 32 is day 30 and cells 33–41 are blank. Each day cell also
     * gets its lunar day text from lunarCalenda.
     */
    private void setDay(int month, int year) {
        int dayNum = getDayNum(month);
        int weekNum = getWeekNum(month, year);
        List<MyCalendarBean> list = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            // 前面多余的位置
            MyCalendarBean item;
            if (i > weekNum && i <= dayNum + weekNum) {
                int day = i - weekNum;
                // 获取当日阴历信息
                int[] lunarCalenda = lunarCalenda(year, month, day);
                // 农历日
                item = new MyCalendarBean(day + "", getChinaDayString(lunarCalenda[2]), i, false, false, false);
            } else {
                // 不是此月的日期不显示
                item = new MyCalendarBean("", "", i, false, false, false);
            }
            list.add(item);
        }
        calendarAdapter.setList(list);
    }

    /**
     * Gives lengths for months 1–12. Any month value outside the listed cases except 2 falls
     * through to 30.
     */
    private int getDayNum(int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
        }
        if (month == 2) {
            // The leap-year test reads today's date string, not the year being shown.
            boolean leapYear = TimeUtils.isLeapYear(TimeUtils.getNowString(format), format);
            return leapYear ? 29 : 28;
        } else {
            return 30;
        }
    }

    /**
     * Turns the weekday of the month's first day into a Monday-based index, Monday 0 through
     * Sunday 6. Any other weekday text leaves 0. The month goes in unpadded, which
     * SimpleDateFormat's numeric parsing accepts.
     */
    private int getWeekNum(int month, int year) {
        String string = TimeUtils.getChineseWeek(year + "-" + month + "-01", format);
        int weekNum = 0;
        if (string.equals("周一")) {
            weekNum = 0;
        } else if (string.equals("周二")) {
            weekNum = 1;
        } else if (string.equals("周三")) {
            weekNum = 2;
        } else if (string.equals("周四")) {
            weekNum = 3;
        } else if (string.equals("周五")) {
            weekNum = 4;
        } else if (string.equals("周六")) {
            weekNum = 5;
        } else if (string.equals("周日")) {
            weekNum = 6;
        }
        return weekNum;
    }

    /**
     * Writes lunar day 1–30 in Chinese. Except for 20 and 30, n = day − 1 picks the tens prefix by
     * n / 10 and the digit by n % 10. So 1 gives 初一, 10 gives 初十, 15 gives 十五 and 21 gives 廿一. Day
     * must be at least 1, because 0 makes n % 10 negative.
     */
    public static String getChinaDayString(int day) {
        String[] chineseTen = {"初", "十", "廿", "卅"};
        String[] chineseNumber = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        String result;
        if (day != 20 && day != 30) {
            int n = day - 1;
            result = chineseTen[n / 10] + chineseNumber[n % 10];
        } else {
            // Only 20 and 30 reach this branch. 20 gives 二十, and 30 gives 三十.
            result = day != 20 ? "三十" : "二十";
        }
        return result;
    }

    /**
     * yearMonth must end in a dash, such as the yyyy-M- prefix built from selYear and selMoon. The
     * cell's day then completes a yyyy-MM-dd date. The first cell whose date parses to the same
     * millisecond as today is flagged isToday and becomes selDate. When no cell matches, nothing
     * is flagged.
     */
    private void setShowNowDay(String yearMonth) {
        for (MyCalendarBean bean : calendarAdapter.getValidData()) {
            //判断非空
            if (!TextUtils.isEmpty(bean.getDay())) {
                String temp = yearMonth + bean.getDay();
                // 按日期值比较，月、日可能未补零
                if (TimeUtils.string2Millis(temp, format) == TimeUtils.string2Millis(TimeUtils.getNowString(format), format)) {
                    selDate = bean.getDay();
                    bean.isToday = true;
                    break;
                }
            }
        }
        calendarAdapter.notifyDataSetChanged();
    }

    private void showNowRecord() {
        listShow.clear();
        // The month label plus selDate, such as a label ending in 3月 plus "15", is parsed with
        // yyyy年MM月dd to get the chosen day in milliseconds.
        String nowDate = mDataBinding.tvCalendarTime.getText().toString() + selDate;

        long nowTime = TimeUtils.string2Millis(nowDate, new SimpleDateFormat("yyyy年MM月dd"));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");

        String recordString = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(recordString)) {
            // With nothing stored, the method returns here after clearing listShow. It leaves the
            // adapter and the empty-state views as they were.
            return;
        }

        Type type = new TypeToken<List<MyRecordBean>>() {
        }.getType();
        List<MyRecordBean> records = GsonUtils.fromJson(recordString, type);
        if (records != null && records.size() > 0) {
            for (MyRecordBean bean : records) {
                long time = TimeUtils.string2Millis(bean.date, f);
                if (time == nowTime) {
                    listShow.add(bean);
                }
            }
        }

        //显示
        if (listShow.size() > 0) {
            // Reversing the stored order puts the last saved record for the day on top.
            Collections.reverse(listShow);//倒叙
            recordAdapter.setList(listShow);

            mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvRecordList.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears every cell's hasRecord flag, then flags each cell whose label-plus-day date equals a
     * stored record's date. The scan is nested, records times cells, and parses both dates on
     * every pair.
     */
    private void showRecord() {
        for (MyCalendarBean bean : calendarAdapter.getValidData()) {
            bean.hasRecord = false;
        }

        String nowDate = mDataBinding.tvCalendarTime.getText().toString();

        String recordString = SPUtil.getString(mContext, "RECORD_DATA", "");
        if (TextUtils.isEmpty(recordString)) {
            return;
        }

        Type type = new TypeToken<List<MyRecordBean>>() {
        }.getType();
        List<MyRecordBean> records = GsonUtils.fromJson(recordString, type);
        if (records != null && records.size() > 0) {
            for (MyRecordBean bean : records) {
                for (MyCalendarBean bean2 : calendarAdapter.getValidData()) {
                    long time = TimeUtils.string2Millis(bean.date, format);
                    long time2 = TimeUtils.string2Millis(nowDate + bean2.getDay(), new SimpleDateFormat("yyyy年MM月dd"));
                    if (time == time2) {
                        bean2.hasRecord = true;
                    }
                }
            }
        }

        calendarAdapter.notifyDataSetChanged();
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);

        mDataBinding.ivLast.setOnClickListener(this);
        mDataBinding.ivNext.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);

        mDataBinding.rvCalendarList.setLayoutManager(new GridLayoutManager(mContext, 7));
        calendarAdapter = new CalendarAdapter();
        mDataBinding.rvCalendarList.setAdapter(calendarAdapter);
        calendarAdapter.setOnItemClickListener(this);

        mDataBinding.rvRecordList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new RecordAdapter();
        mDataBinding.rvRecordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Starts on the current month. Pattern "M" gives the month unpadded, matching the label
        // and the yyyy-M- prefix built from selMoon.
        selYear = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
        selMoon = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("M")));
        mDataBinding.tvCalendarTime.setText(selYear + getString(R.string.year_text) + selMoon + getString(R.string.moon_text));
        setDay(selMoon, selYear);
        // Must come after setDay, because it scans the cells setDay has just created.
        setShowNowDay(selYear + "-" + selMoon + "-");

        showNowRecord();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both adapters share this callback, so the adapter reference decides which list was
        // tapped.
        if (adapter == calendarAdapter) {
            // Blank padding cells carry an empty day and are ignored.
            if (TextUtils.isEmpty(calendarAdapter.getItem(position).getDay())) {
                return;
            }
            // The previous cell is deselected, and only the two changed positions are refreshed
            // rather than the whole grid.
            calendarAdapter.getItem(oldPosition).isSelected = false;
            calendarAdapter.notifyItemChanged(oldPosition);

            oldPosition = position;
            calendarAdapter.getItem(oldPosition).isSelected = true;
            calendarAdapter.notifyItemChanged(oldPosition);

            selDate = calendarAdapter.getItem(position).getDay();
            //显示当前记录
            showNowRecord();
        } else if (adapter == recordAdapter) {
            //编辑记录
            AddRecordActivity.isAdd = false;
            AddRecordActivity.selDate = selDate;
            // The month is handed over zero-padded, so selMoon 3 gives yyyy-03, while selDate
            // stays unpadded.
            AddRecordActivity.selMonth = selYear + "-" + (selMoon < 10 ? "0" : "") + selMoon;
            AddRecordActivity.editBean = recordAdapter.getItem(position);
            startActivity(AddRecordActivity.class);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivCalendarLast:
                // Navigation stays inside selYear. Months 1 and 12 are the limits, and selYear is
                // never changed here.
                if (selMoon <= 1) {
                    return;
                }
                selMoon--;
                mDataBinding.tvCalendarTime.setText(selYear + getString(R.string.year_text) + selMoon + getString(R.string.moon_text));
                // The order matters. New cells come first, then the today mark and record flags on
                // them, then the list for selDate.
                setDay(selMoon, selYear);
                setShowNowDay(selYear + "-" + selMoon + "-");
                showRecord();
                showNowRecord();
                break;
            case R.id.ivCalendarNext:
                if (selMoon >= 12) {
                    return;
                }
                selMoon++;
                mDataBinding.tvCalendarTime.setText(selYear + getString(R.string.year_text) + selMoon + getString(R.string.moon_text));
                setDay(selMoon, selYear);
                setShowNowDay(selYear + "-" + selMoon + "-");
                showRecord();
                showNowRecord();
                break;
            case R.id.ivRecordAdd:
                // Add mode passes the chosen day and the padded month with no bean.
                AddRecordActivity.isAdd = true;
                AddRecordActivity.selDate = selDate;
                AddRecordActivity.selMonth = selYear + "-" + (selMoon < 10 ? "0" : "") + selMoon;
                AddRecordActivity.editBean = null;
                startActivity(AddRecordActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //显示当前日期记录
        showRecord();
        // Runs on every resume, so the flags and the day's list reflect records changed while
        // another screen was open.
        showNowRecord();
    }

    // 公历转农历，返回 {农历年, 农历月, 农历日, 是否闰月}
    public static int[] lunarCalenda(int year, int month, int day) {
        // Converts a solar date to {lunar year, lunar month, lunar day, leap flag}. It picks the
        // table entry at year minus the first entry's year, or the entry before it, and counts
        // days from the date decoded from that entry.
        int[] newYears = LunarData.solarNewYearDates;
        int index = year - newYears[0];
        // The date is packed as year << 9 | month << 5 | day. For valid months and days, a later
        // date gives a larger value. If the entry is larger, the date comes before it and the
        // previous index is used.
        if (newYears[index] > (year << 9 | month << 5 | day)) {
            index--;
        }
        int newYear = newYears[index];
        int newYearYear = LunarData.getBits(newYear, 12, 9);
        int newYearMonth = LunarData.getBits(newYear, 4, 5);
        int newYearDay = LunarData.getBits(newYear, 5, 0);
        long offset = LunarData.solarToDays(year, month, day)
                - LunarData.solarToDays(newYearYear, newYearMonth, newYearDay);
        int monthDays = LunarData.lunarMonthDays[index];
        int leapMonth = LunarData.getBits(monthDays, 4, 13);
        int lunarYear = index + newYears[0];
        // Adding 1 makes the decoded start date itself day 1.
        long lunarDay = offset + 1L;
        int lunarMonth = 1;
        // Walks at most 13 months, each 30 or 29 days long depending on one bit of monthDays. For
        // example, lunarDay 46 with a 30-day first month leaves 16 in month 2 after one pass.
        for (int i = 0; i < 13; i++) {
            long daysOfMonth = LunarData.getBits(monthDays, 1, 12 - i) == 1 ? 30 : 29;
            if (lunarDay <= daysOfMonth) {
                break;
            }
            lunarMonth++;
            lunarDay -= daysOfMonth;
        }
        int[] time = new int[4];
        time[0] = lunarYear;
        time[1] = lunarMonth;
        int isLeap = 1;
        // When the year has a leap month and the count has passed it, the month number drops by
        // one. The flag stays 1 only when lunarMonth equals leapMonth + 1.
        if (leapMonth != 0 && lunarMonth > leapMonth) {
            time[1] = lunarMonth - 1;
            if (lunarMonth != leapMonth + 1) {
                isLeap = 0;
            }
        } else {
            isLeap = 0;
        }
        time[2] = (int) lunarDay;
        time[3] = isLeap;
        return time;
    }
}
