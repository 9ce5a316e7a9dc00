package app.consultation;

import java.util.List;

import app.model3.Activity2;
import app.model3.Appointment2;

/**
 * Display contract for the report screen. showGroups receives two lists side by side.
 */
public interface ReportView {
    void showGroups(List pdf, List dates);

    void showEntries(Activity2 reports, List dateList);

    void showAttachment(Appointment2 file);

    void showSummary(Activity2 record);

    void setVisible(boolean visible);
  }
