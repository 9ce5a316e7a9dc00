package app.model3;

import app.events.ResourceProvider;
import java.util.Objects;

import java.util.Calendar;
import java.util.List;

/**
 * Identity is the key alone. Two tasks with equal keys are equal even if their labels, types or
 * options differ.
 */
public class NursingTask {

    private String key;
    private String label;
    private String type;
    private String name;
    private String format;
    private Calendar date;
    private Boolean required;
    /**
     * Raw lists, so no element type is enforced here for options or choices.
     */
    private List options;
    private List choices;
    private String group;
    private String placeholder;
    private String description;
    private String defaultValue;
    private String hint;
    private String unit;

    public void setGroup(String group) { this.group = group; }

    public void setType(String type) {
        this.type = type;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Boxed, so required may be null as well as true or false. Unboxing getRequired() when it is
     * null throws NullPointerException.
     */
    public void setRequired(Boolean required) {
        this.required = required;
    }

    public List getOptions() {
        return options;
    }

    public String getLabel() {
        return label;
    }

    public String getHint() {
        return hint;
    }

    public String getUnit() {
        return unit;
    }

    public String getKey() {
        return key;
    }

    /**
     * Requires an exact class match, so a subclass instance never equals a NursingTask. Two tasks
     * whose keys are both null compare as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NursingTask field = (NursingTask) o;
        return Objects.equals(key, field.key);
    }

    public Calendar getDate() {
        return date;
    }

    public String getName5() {
        return name;
    }

    /**
     * Hashes only the key, matching equals. This keeps sets and map keys consistent by key.
     */
    @Override
    public int hashCode() {
        return Objects.hash(key);
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getDescription() {
        return description;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public List getChoices() {
        return choices;
    }

    public String getGroup() {
        return group;
    }

    public String getType() {
        return type;
    }

    public String getFormat() {
        return format;
    }

    public Boolean getRequired() {
        return required;
    }

    public void setOptions(List options) {
        this.options = options;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setChoices(List choices) {
        this.choices = choices;
    }

    /**
     * Each generated document type pairs a wire label, returned by getName, with a string
     * resource, returned by getLocalizedLabel.
     */
    public enum GeneratedDocType {
        GENERATED_PRESCRIPTION("GeneradoPrescripcion", R.string.GeneratedPrescription),
        GENERATED_PETITION("GeneradoPeticion", R.string.GeneratedPetition);

        private final String label;
        private final int labelRes;

        GeneratedDocType(String label, int labelRes) {
            this.label = label;
            this.labelRes = labelRes;
        }

        public String getLocalizedLabel(ResourceProvider resourceProvider) {
            return resourceProvider.getString(labelRes);
        }

        public String getName() {
            return label;
        }

    }


    public String getName() {
        return name;
    }
}
