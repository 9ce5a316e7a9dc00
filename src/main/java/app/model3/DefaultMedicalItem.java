/*
 * Mutable ActionResponse whose state comes only from its setters; every accessor returns a stored
 * field or null without deriving anything.
 */
package app.model3;

import app.events.ResourceProvider;

/**
 * ActionResponse built from plain fields. Message and toString give the text, getResponseText
 * gives the id, and getResponseCode is always null. isSuccessful reports required, which
 * setResponded sets.
 */
public class DefaultMedicalItem implements ActionResponse {

    private String text;
    private String id;
    private boolean required;
    private boolean selected;
    private String answer;

    /**
     * The interface's accepted state is kept in selected and read back by isAccepted; setResponded
     * likewise writes required.
     */
    @Override
    public void setAccepted(boolean accepted) {
        this.selected = accepted;
    }

    @Override
    public void setResponded(boolean response) {
        this.required = response;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getResponseCode() {
        return null;
    }

    @Override
    public String getMessage() {
        return text;
    }

    @Override
    public boolean isAccepted() {
        return selected;
    }

    /**
     * Ignores the ResourceProvider and returns the raw text, so no localisation happens here; a
     * null text gives null.
     */
    @Override
    public String describe(ResourceProvider resourceProvider) {
        return text;
    }

    @Override
    public boolean isSuccessful() {
        return required;
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public String getResponseText() {
        return id;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getAnswer() {
        return answer;
    }
}
