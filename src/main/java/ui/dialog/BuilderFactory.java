/*
 * Static factory that wraps an existing ConditionalDialog in a new builder, so every builder call
 * configures that same dialog instance rather than a copy.
 */
package ui.dialog;

import dagger.internal.Factory;

public abstract class BuilderFactory implements Factory {
    public static ConditionalDialog.ConditionalDialogBuilder conditionalDialogBuilder(ConditionalDialog dialog) {
        return new ConditionalDialog.ConditionalDialogBuilder(dialog);
    }
}
