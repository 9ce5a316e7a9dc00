package app.model3;

public class ScheduleItem {
}
