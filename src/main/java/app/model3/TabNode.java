/*
 * A mutable node in a tab layout, made of a NodeKind, an optional Question, a label and display
 * flags. Several accessor pairs alias the same field: getQuestion, getField and getEntry read
 * question, getText reads label, and getElementType reads kind. The matching setters overwrite the
 * same fields.
 */
package app.model3;

public class TabNode {
    private NodeKind kind;
    private Question question;
    private boolean expanded;
    private String label;
    private boolean title;
    private boolean bold;
    private boolean hidden;
    private boolean loaded;


    public TabNode() {
    }

    public NodeKind getKind() {
        return kind;
    }

    public Question getQuestion() {
        return question;
    }

    public String getLabel() {
        return label;
    }


    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setKind(NodeKind kind) {
        this.kind = kind;
    }

    public void setQuestion(Question value) {
        question = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns true only when kind is INDICATOR and the question is either absent or reports itself
     * valid. For example, an INDICATOR with a null question gives true, while a TAB node gives
     * false regardless of its question.
     */
    public boolean isIndicatorValid() {
        Question question = this.question;
        if (kind == NodeKind.INDICATOR && (question == null || question.isValid()))
            return true;
        return false;
    }


    public Question getField() {
        return question;
    }

    public NodeKind getElementType() {
        return kind;
    }

    /**
     * A separate boolean flag, independent of whether kind is one of the NodeKind title values.
     */
    public boolean getTitle() {
        return title;
    }

    public Question getEntry() {
        return question;
    }

    public String getText() {
        return label;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setElementType(NodeKind elementType) {
        this.kind = elementType;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setField(Question field) {
        this.question = field;
    }

    public void setText(String text) {
        this.label = text;
    }
}
