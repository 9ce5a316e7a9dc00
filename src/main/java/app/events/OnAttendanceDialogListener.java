package app.events;

public interface OnAttendanceDialogListener {
}
