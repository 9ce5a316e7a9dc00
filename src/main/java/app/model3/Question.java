/*
 * Form question holding its type, limits, options and current answers, with validation that
 * branches on the answer type. isValid checks the stored answers. isAnswerValid accepts a
 * candidate list either when the stored state is valid and the candidate passes the same rules, or
 * when it matches the stored answers one for one. A single response matches when its message
 * equals some answer's message through ResponseCodeFilter, so the answers must hold
 * CatalogProvider objects. Identity is the id, compared ignoring case.
 */
package app.model3;

import app.util2.CollectionUtils;
import app.util2.StringUtils;
import java.util.Objects;

import java.util.List;

public class Question {

    private String id;
    private String text;
    private String format;
    private boolean mandatory;
    private boolean valid;
    private boolean answered;
    private QuestionFieldType answerType;
    private Double minValue;
    private Double maxValue;
    private Double lowerLimit;
    private Double upperLimit;
    private String unitCode;
    private String unitLabel;
    private List options;
    private List choices;
    private boolean hidden;
    private boolean enabled;
    private List answers;
    private List dependents;
    private String code;
    private String key;
    private String catalogId;
    private String name;
    private List children;
    private String description;
    private String targetForm;
    private NursingTask config;

    /**
     * Questions start enabled; hidden, mandatory and the other flags start false.
     */
    public Question() {
        this.enabled = true;
    }

    public Question(String id) {
        this.id = id;
        this.enabled = true;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public static boolean matchesAnswer(Question element, ActionResponse response) {
        return element.matchesOption(response);
    }

    /**
     * A null message never matches. Otherwise each stored answer is cast to CatalogProvider and
     * compared with Objects.equals; a message "A" matches a ResponseWrapper whose item label is
     * "A". The stored answers list must be non-null.
     */
    private boolean matchesOption(ActionResponse response) {
        String responseCode = response.getMessage();
        return (responseCode != null) && getAnswers().stream().anyMatch(new ResponseCodeFilter(responseCode));
    }

    private static boolean matchesCode(String code, CatalogProvider responseProvider) {
        return Objects.equals(code, responseProvider.getMessage());
    }

    /**
     * Public bridge so ResponseCodeFilter can reach the private comparison.
     */
    public static boolean matchesCode2(String code, CatalogProvider responseProvider) {
        return matchesCode(code, responseProvider);
    }

    /**
     * Tries checkSingle first and falls back to checkAll.
     */
    public boolean isAnswerValid(List list) {
        return checkSingle(list) || checkAll(list);
    }

    /**
     * The candidate list must have exactly as many entries as the stored answers, and every entry
     * must satisfy MedicalItemMatchPredicate for this question; the stored answers must be
     * non-null.
     */
    private boolean checkAll(List list) {
        return (getAnswers().size() == list.size()) &&
                (list.stream().allMatch(new MedicalItemMatchPredicate(this)));
    }

    /**
     * The stored answers must pass validate, and so must the candidate list, judged by its first
     * element.
     */
    private boolean checkSingle(List list) {
        return isValid() && validate(list, firstAnswer(list));
    }

    /**
     * True for every type except TEXT_FORMULA, including when no type is set.
     */
    public boolean hasType() {
        return answerType != QuestionFieldType.TEXT_FORMULA;
    }

    public static boolean isEmptyAnswerOf(Question question, ActionResponse firstAnswer) {
        return question.isEmptyAnswer(firstAnswer);
    }

    private boolean isEmptyAnswer(ActionResponse message) {
        return (message == null) || StringUtils.isEmpty(message.getMessage());
    }

    /**
     * Null when CollectionUtils reports the list empty; otherwise the first element cast to
     * ActionResponse.
     */
    private ActionResponse firstAnswer(List list) {
        return CollectionUtils.isEmptyList(list) ? null : (ActionResponse) list.get(0);
    }

    /**
     * An empty list is valid. Otherwise a BOOLEAN type checks the response with checkBoolean, and
     * multiple-choice types require every entry to pass MedicalItemCheckPredicate. Any other type
     * is valid only when the response is null or has an empty message. answerType must be set once
     * the list has entries, since isMultipleChoice is called on it.
     */
    public boolean validate(List list, ActionResponse response) {
        if (CollectionUtils.isEmptyList(list)) {
            return true;
        }
        return (answerType == QuestionFieldType.BOOLEAN) ? checkBoolean(response) :
                answerType.isMultipleChoice() ? allOptionsMatch(list) : isEmptyAnswer(response);
    }

    // A boolean answer is valid unless it parses as true
    private boolean checkBoolean(ActionResponse response) {
        boolean isValid = true;
        if (response != null) {
            try {
                // A message of "true" in any case gives false, while "false", "yes" or a null
                // message give true.
                isValid = !Boolean.parseBoolean(response.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                isValid = true;
            }
        }
        return isValid;
    }

    private boolean allOptionsMatch(List list) {
        return !CollectionUtils.isEmptyList(list) && list.stream().allMatch(new MedicalItemCheckPredicate(this));
    }

    /**
     * Returns the flag stored by setValid or setValidFlag, whereas isValid recomputes from the
     * answers.
     */
    public boolean isValidFlag() {
        return valid;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isAnswered() {
        return answered;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isValid() {
        return validate(answers, getFirstAnswer());
    }

    /**
     * Returns the text only while the question is unanswered and null after that.
     */
    public String getVisibleText() {
        return !answered ? text : null;
    }

    /**
     * Compares the id against a fixed code; the id must be non-null.
     */
    public boolean isSpecialCode() {
        return id.equals("VALMEDIN_21");
    }

    /**
     * Ids compare ignoring case, so "q1" equals "Q1". The other question's id must be non-null,
     * while a null id on this side just gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Question))
            return false;
        Question question = (Question) o;
        return question.getId().equalsIgnoreCase(getId());
    }

    /**
     * Hashes the id through StringUtils.hashIgnoreCase to pair with the case-insensitive equals.
     */
    @Override
    public int hashCode() {
        return StringUtils.hashIgnoreCase(id);
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setUnitLabel(String unitLabel) {
        this.unitLabel = unitLabel;
    }

    public void setAnswerType(QuestionFieldType answerType) {
        this.answerType = answerType;
    }

    public QuestionFieldType getAnswerType() {
        return answerType;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUpperLimit(Double upperLimit) {
        this.upperLimit = upperLimit;
    }
    public String getId() {
        return id;
    }

    public Double getMinValue() {
        return minValue;
    }

    public Double getMaxValue() {
        return maxValue;
    }

    public Double getUpperLimit() {
        return upperLimit;
    }

    public String getFormat() {
        return format;
    }

    public Double getLowerLimit() {
        return lowerLimit;
    }

    public String getUnitLabel() {
        return unitLabel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinValue(Double minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    public void setLowerLimit(Double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public ActionResponse getFirstAnswer() {
        return firstAnswer(answers);
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public List getDependents() {
        return dependents;
    }

    public void setDependents(List dependents) {
        this.dependents = dependents;
    }

    public List getAnswers() {
        return answers;
    }

    public void setAnswers(List answers) {
        this.answers = answers;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOptions(List options) {
        this.options = options;
    }

    public List getOptions() {
        return options;
    }

    public void setChoices(List choices) {
        this.choices = choices;
    }

    public List getChoices() {
        return choices;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    /**
     * Immutable condition tying a VisibilityMode to another question's id and an expected value.
     */
    public static class ConditionRule {
        private final VisibilityMode mode;
        private final String questionId;
        private final String value;
        public ConditionRule(VisibilityMode mode, String questionId, String value) {
            this.mode = mode;
            this.questionId = questionId;
            this.value = value;
        }
        public VisibilityMode getMode() {
            return mode;
        }
        public String getValue() {
            return value;
        }
        public String getQuestionId() {
            return questionId;
        }
    }

    public enum VisibilityMode {
        OBLIGATORY,
        VISIBILITY;

        /**
         * Null stays null. Only the exact, case-sensitive "VisibleCondicional" maps to VISIBILITY,
         * and any other string maps to OBLIGATORY.
         */
        public static VisibilityMode fromString(String mode) {
            return (mode == null) ? null :
                    ((mode.equals("VisibleCondicional") ? VISIBILITY : OBLIGATORY));
        }
    }


    public String getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    /**
     * getType, getFieldType and getInputType all return answerType.
     */
    public QuestionFieldType getType() {
        return answerType;
    }

    public QuestionFieldType getFieldType() {
        return answerType;
    }

    public QuestionFieldType getInputType() {
        return answerType;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public String getName() {
        return name;
    }

    public void setValidFlag(boolean validFlag) {
        this.valid = validFlag;
    }

    public List getChildren() {
        return children;
    }

    public String getDescription() {
        return description;
    }

    public String getTargetForm() {
        return targetForm;
    }

    public NursingTask getConfig() {
        return config;
    }
}
