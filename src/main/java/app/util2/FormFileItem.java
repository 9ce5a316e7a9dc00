/*
 * Answer value for a file-type question. It holds the question, a display value and a content Uri,
 * plus mutable saved and uploaded flags read back through the CatalogProvider interface.
 */
package app.util2;

import android.net.Uri;

import app.events.ResourceProvider;
import app.model3.CatalogProvider;
import app.model3.Question;

public class FormFileItem implements CatalogProvider {
    private final Question field;
    private final String value;
    private final Uri uri;
    private boolean saved;
    private boolean uploaded;

    public FormFileItem(Question field, String value, Uri uri) {
        this.field = field;
        this.value = value;
        this.uri = uri;
    }

    public FormFileItem(Question field, String value, Uri uri, boolean saved) {
        this.field = field;
        this.value = value;
        this.uri = uri;
        this.saved = saved;
    }

    /**
     * Prefixes the given key: "42" becomes "formTmpImages42".
     */
    public static String tmpImagesKey(String tmpImagesKey) {
        return "formTmpImages" + tmpImagesKey;
    }

    @Override
    public void setAccepted(boolean saved) {
        this.saved = saved;
    }

    public String getFieldName() {
        // Returns the value, not the question id, so this is the same as getMessage().
        return this.value;
    }

    public Uri getUri() {
        return this.uri;
    }

    @Override
    public void setResponded(boolean uploaded) {
        this.uploaded = uploaded;
    }
    /**
     * No response code is ever reported for file items.
     */
    @Override
    public String getResponseCode() {
        return null;
    }
    @Override
    public String getMessage() {
        return this.value;
    }
    @Override
    public boolean isAccepted() {
        return this.saved;
    }
    /**
     * Ignores the resource provider and returns the raw value.
     */
    @Override
    public String describe(ResourceProvider resourceProvider) {
        return this.value;
    }
    /**
     * Success is just the uploaded flag, with no question-id exception as in FormValue.
     */
    @Override
    public boolean isSuccessful() {
        return this.uploaded;
    }
    /**
     * Question id, or null when the item was built without a question.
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
