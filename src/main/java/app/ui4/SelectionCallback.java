package app.ui4;

import app.ui2.ScreenTarget;

import app.model.PatientModel;

/**
 * Reports a chosen PatientModel with its ScreenTarget and an enabled flag.
 */
public interface SelectionCallback {
    void onSelect(PatientModel item,
                  ScreenTarget screens,
                  boolean enabled);
}
