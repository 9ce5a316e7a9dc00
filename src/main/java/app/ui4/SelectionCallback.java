package app.ui4;

import app.ui2.ScreenTarget;

import app.model3.SurgeryCase;

/**
 * Reports a chosen SurgeryCase with its ScreenTarget and an enabled flag.
 */
public interface SelectionCallback {
    void onSelect(SurgeryCase item,
                  ScreenTarget screens,
                  boolean enabled);
}
