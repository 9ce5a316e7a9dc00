/*
 * Pairs a question with one selectable option and exposes the pair as a CatalogProvider. The
 * option's label is the message, its id the response code and the question id the response text.
 * Two flags track state: setResponded drives isSuccessful and setAccepted drives isAccepted.
 */
package app.model3;

import app.events.ResourceProvider;

public class ResponseWrapper implements CatalogProvider {

    private final Question question;
    private final SelectOption item;
    private boolean visible;
    private boolean answered;

    /**
     * Leaves visible false; use the three-argument form or setAccepted to set it.
     */
    public ResponseWrapper(Question question, SelectOption item) {
        this.question = question;
        this.item = item;
    }

    public ResponseWrapper(Question question, SelectOption item, boolean visible) {
        this.question = question;
        this.item = item;
        this.visible = visible;
    }

    public SelectOption getItem() {
        return item;
    }

    /**
     * Equal when the question ids and option labels match; question and item must be non-null on
     * both sides.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ResponseWrapper)) {
            return false;
        }
        ResponseWrapper wrapper = (ResponseWrapper) obj;
        return question.getId().equals(wrapper.question.getId())
                && item.getLabel().equals(wrapper.item.getLabel());
    }

    @Override
    public boolean isSuccessful() {
        return answered;
    }

    @Override
    public String getResponseText() {
        // Returns null when the wrapper has no question.
        return (question == null) ? null : question.getId();
    }

    @Override
    public String getResponseCode() {
        return item.getId();
    }

    @Override
    public String getMessage() {
        return item.getLabel();
    }

    @Override
    public boolean isAccepted() {
        return visible;
    }

    @Override
    public String describe(ResourceProvider resourceProvider) {
        return item.describe(resourceProvider);
    }

    @Override
    public Question getCatalog() {
        return question;
    }

    @Override
    public void setResponded(boolean answered) {
        this.answered = answered;
    }

    @Override
    public void setAccepted(boolean visible) {
        this.visible = visible;
    }

}
