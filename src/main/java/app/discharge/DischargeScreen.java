/*
 * Contract for a discharge screen. It has getters for a note and for several model objects, a
 * ReportResult state that can be read and written, a completeness check, a form reset and a
 * loading toggle.
 */
package app.discharge;

import app.model3.Encounter;
import app.model3.EpisodeDetails;
import app.model3.FormField;
import app.model3.ReportResult;
import app.model3.SelectableOption;
import app.model3.Worker;

public interface DischargeScreen {
   String getNote();
   FormField getStatus();
   SelectableOption getSelection();
   Encounter getForm();
   Worker getOptions();
   EpisodeDetails getSelectedOption();
   ReportResult getState();
   void setState(ReportResult state);
   boolean isComplete();
   void resetForm();
   void setLoading(boolean loading);
}
