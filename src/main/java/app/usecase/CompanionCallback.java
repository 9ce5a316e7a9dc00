package app.usecase;

import app.model3.FormField;
import app.model3.PatientName;

/**
 * Hands back a form, three texts, a PatientName and a ResultCallback to report onward.
 */
public interface CompanionCallback {
    void onResult(FormField form, String message,
                  String title, String decision,
                  PatientName localNoteHandler, ResultCallback callback);
}
