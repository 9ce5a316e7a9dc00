package ui.dialog;

import di.DependencySource;

public abstract class ConditionalDialogFactory implements DependencySource {
    /**
     * controller must be a DialogController; anything else fails the cast.
     */
    public static ConditionalDialog conditionalDialog(Object controller, DialogHelper helper) {
        return new ConditionalDialog((DialogController) controller, helper);
    }
}
