package app.discharge;

import app.model3.Appointment2;
import app.model3.EpisodeDetails;
import app.model3.FormField;
import app.model3.ReportResult;
import app.model3.SelectableOption;
import app.model3.Worker2;

/**
 * Form state and control for the discharge flow, reached by fragments through DischargeHost.
 */
public interface DischargeScreen {
   String getNote();
   FormField getStatus();
   SelectableOption getSelection();
   Appointment2 getForm();
   Worker2 getOptions();
   EpisodeDetails getSelectedOption();
   ReportResult getState();
   void setState(ReportResult state);
   boolean isComplete();
   void resetForm();
   void setLoading(boolean loading);
}
