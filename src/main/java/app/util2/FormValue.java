/*
 * Plain text answer to a question with saved and uploaded flags; equality compares the question id
 * and the exact value.
 */
package app.util2;

import app.events.ResourceProvider;
import app.model3.CatalogProvider;
import app.model3.Question;

public class FormValue implements CatalogProvider {
    private final Question field;
    private final String value;
    /**
     * Stays false unless the three-argument constructor or setAccepted sets it.
     */
    private boolean saved;
    private boolean uploaded;

    public FormValue(Question field, String value) {
        this.field = field;
        this.value = value;
    }

    public FormValue(Question field, String value, boolean saved) {
        this.field = field;
        this.value = value;
        this.saved = saved;
    }

    @Override
    public void setAccepted(boolean saved) {
        this.saved = saved;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FormValue)) {
            return false;
        } else {
            FormValue f = (FormValue)o;
            // Compares the untrimmed value, so "a" and "a " are unequal even though getMessage
            // returns "a" for both.
            return this.field.getId().equals(f.field.getId()) && this.value.equals(f.value);
        }
    }

    @Override
    public void setResponded(boolean uploaded) {
        this.uploaded = uploaded;
    }
    @Override
    public String getResponseCode() {
        return null;
    }
    /**
     * Trimmed for output, while describe returns the value untouched.
     */
    @Override
    public String getMessage() {
        return this.value.trim();
    }
    @Override
    public boolean isAccepted() {
        return this.saved;
    }
    @Override
    public String describe(ResourceProvider resourceProvider) {
        return this.value;
    }
    /**
     * The question id GEN_RES_AVISOPRE never counts as successful, even after upload.
     */
    @Override
    public boolean isSuccessful() {
        return this.uploaded && !"GEN_RES_AVISOPRE".equals(this.getResponseText());
    }

    /**
     * Null when no question is attached; isSuccessful relies on that null not equaling the
     * constant.
     */
    @Override
    public String getResponseText() {
        return this.field == null ? null : this.field.getId();
    }

    @Override
    public Question getCatalog() {
        return this.field;
    }
}
