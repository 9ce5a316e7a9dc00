package ui.dialog;

import di.DependencySource;

public abstract class BuilderFactory implements DependencySource {
    /**
     * The builder edits the given dialog in place.
     */
    public static ConditionalDialog.ConditionalDialogBuilder conditionalDialogBuilder(ConditionalDialog dialog) {
        return new ConditionalDialog.ConditionalDialogBuilder(dialog);
    }
}
