package calendar;

/**
 * One event of the phone's calendar. Times are epoch millis; a recurrence rule of "0" means the
 * event does not repeat.
 */
public class ScheduleItem {
    public String title;
    public String description;
    public String location;
    public long startTime;
    public long endTime;
    public int status;
    public String rRule;

    public ScheduleItem(String title, String description, String location, long startTime, long endTime,
                        int status, String rRule) {
        this.title = title;
        this.description = description;
        this.location = location;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        this.rRule = rRule;
    }
}
