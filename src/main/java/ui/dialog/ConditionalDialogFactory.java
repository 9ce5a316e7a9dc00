/*
 * Static factory that builds a ConditionalDialog from an untyped controller, casting it to
 * DialogController; any other type throws ClassCastException.
 */
package ui.dialog;

import dagger.internal.Factory;

public abstract class ConditionalDialogFactory implements Factory {
    public static ConditionalDialog conditionalDialog(Object controller, DialogHelper helper) {
        return new ConditionalDialog((DialogController) controller, helper);
    }
}
