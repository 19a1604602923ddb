/*
 * Runnable that reads the month shown on a WheelView and tells the listener's BudgetActivity how
 * many days that month has. February is 29 or 28 depending on whether the current year, read from
 * the current time in the activity's format, is a leap year.
 */
package app.budget;

import com.contrarywind.view.WheelView;

import flc.ast.activity.BudgetActivity;

import com.blankj.utilcode.util.TimeUtils;

public class DayDateUpdater implements Runnable {
    public final WheelView wheelView;
    public DayDateUpdater(WheelView wheelView) {
        this.wheelView = wheelView;
    }
    @Override
    public void run() {
        // Throws ClassCastException if the listener is any other type.
        BudgetActivity.MonthSelectedListener monthListener = (BudgetActivity.MonthSelectedListener) wheelView.onItemSelectedListener;
        // The wheel shows the months 1 to 12
        int month = wheelView.getCurrentItem() + 1;
        int days;
        // Months not in the 31-day list are either February or 30-day months. For example, index 3
        // gives month 4, which goes to days = 30.
        if (month != 1 && month != 3 && month != 5 && month != 7 && month != 8 && month != 10 && month != 12) {
            if (month == 2) {
                if (TimeUtils.isLeapYear(TimeUtils.getNowString(monthListener.activity.format), monthListener.activity.format)) {
                    days = 29;
                } else {
                    days = 28;
                }
            } else {
                days = 30;
            }
        } else {
            days = 31;
        }
        monthListener.activity.setDayDate(days);
    }
}
