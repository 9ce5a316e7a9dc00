/*
 * Sets the two FormSubmitter fields the constructor leaves unset: the indicator validator used by
 * submit and the note repository cleared by each save.
 */
package app.form;

import app.repository.NoteSyncRepository;

public abstract class FormSubmitterInjector {
    public static void setValidator(FormSubmitter self, IndicatorValidator validator) {
        self.validator = validator;
    }

    public static void setDataSource(FormSubmitter self, NoteSyncRepository dataSource) {
        self.dataSource = dataSource;
    }
}
