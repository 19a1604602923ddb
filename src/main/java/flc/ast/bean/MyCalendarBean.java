package flc.ast.bean;

/**
 * One cell of the month grid; an empty day marks a blank cell outside the month.
 */
public class MyCalendarBean {
    /**
     * Only day is fixed at construction; the flags are public so a cell can change in place.
     */
    private String day;
    public String lunar;
    public int position;
    public boolean isToday;
    public boolean isSelected;
    public boolean hasRecord;

    public MyCalendarBean(String day, String lunar, int position, boolean isToday, boolean isSelected, boolean hasRecord) {
        this.day = day;
        this.lunar = lunar;
        this.position = position;
        this.isToday = isToday;
        this.isSelected = isSelected;
        this.hasRecord = hasRecord;
    }

    public String getDay() {
        return day;
    }
}
