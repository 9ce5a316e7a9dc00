/*
 * Mutable description of one form field: identity, labels, limits, ordering, options, answers,
 * children and a selected value. As a LabeledNode it returns the item id as its key and the label
 * as both description and localized text, ignoring the resource provider. Several accessors expose
 * the same fields under period-oriented names. The hidden and enabled accessors cross over:
 * setHidden and isHidden use the enabled field, while setEnabled and isEnabled use the hidden
 * field. Nothing is validated, so minLength, maxLength and order take whatever is set.
 */
package app.model3;

import app.events.ResourceProvider;

import java.util.List;

public class FormItem implements LabeledNode {

    private String itemId;
    private String hint;
    private String label;
    private String description;
    private int index;
    private List options;
    private boolean enabled;
    private SelectOption value;

    private int level;
    private float weight;
    private String title;
    private String code;
    private boolean required;
    private boolean active;
    private boolean visible;
    private boolean hidden;
    private String unit;
    private int order;
    private int position;
    private DurationUnit type;
    private int minLength;
    private int maxLength;
    private List answers;
    private boolean readOnly;
    private List children;
    private String prompt;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setAnswers(List answers) {
        this.answers = answers;
    }

    public int getPosition() {
        return position;
    }

    public DurationUnit getType() {
        return type;
    }

    public List getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Boxed from the int field, so the result is never null; an unset order reads 0.
     */
    public Integer getOrder() {
        return order;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    /**
     * Boxed from the int field, so the result is never null; an unset index reads 0.
     */
    public Integer getIndex() {
        return index;
    }

    public String getHint() {
        return hint;
    }

    public List getAnswers() {
        return answers;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Round-trips with isHidden through the enabled field, which isOnlyOne also reads;
     * setHidden(true) makes isHidden and isOnlyOne both true.
     */
    public void setHidden(boolean hidden) {
        this.enabled = hidden;
    }

    public int getMinLength() {
        return minLength;
    }

    public String getUnit() {
        return unit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getWeight() {
        return weight;
    }

    public void setValue(SelectOption value) {
        this.value = value;
    }

    public void setChildren(List children) {
        this.children = children;
    }

    /**
     * Same value as getId; null until setItemId is called.
     */
    @Override
    public String getKey() {
        return itemId;
    }

    public String getId() {
        return itemId;
    }

    public boolean isHidden() {
        return enabled;
    }

    /**
     * Round-trips with isEnabled through the hidden field.
     */
    public void setEnabled(boolean enabled) {
        this.hidden = enabled;
    }

    @Override
    public String describe(ResourceProvider resourceProvider) {
        return label;
    }


    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(DurationUnit type) {
        this.type = type;
    }

    public void setOptions(List options) {
        this.options = options;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public boolean isEnabled() {
        return hidden;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDescription() {
        return description;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List getChildren() {
        return children;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Delegates to describe, so it returns the raw label.
     */
    @Override
    public String getLocalizedText(ResourceProvider resourceProvider) {
        return describe(resourceProvider);
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public SelectOption getValue() {
        return value;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }


    public String getPrompt() {
        return prompt;
    }

    /**
     * Calls toString on type, so setType must have been given a non-null value first or this
     * throws NullPointerException.
     */
    public String getPeriodUnit() {
        return type.toString();
    }

    public boolean isOnlyOne() {
        return enabled;
    }

    public String getPeriodCode() {
        return code;
    }

    /**
     * The period count is the position field, so setPosition controls it.
     */
    public int getPeriodCount() {
        return position;
    }

    /**
     * The hours are the options list given to setOptions.
     */
    public List getHours() {
        return options;
    }

    /**
     * Reads the required flag set by setRequired.
     */
    public boolean isAllDays() {
        return required;
    }
}
