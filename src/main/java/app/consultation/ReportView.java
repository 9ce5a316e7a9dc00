/*
 * Declares how a report screen shows grouped lists, record entries, a single attachment, a summary
 * and its own visibility.
 */
package app.consultation;

import java.util.List;

import app.model3.MedicalRecord;
import app.model3.Encounter;

public interface ReportView {
    void showGroups(List pdf, List dates);

    void showEntries(MedicalRecord reports, List dateList);

    void showAttachment(Encounter file);

    void showSummary(MedicalRecord record);

    void setVisible(boolean visible);
  }
