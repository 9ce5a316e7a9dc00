/*
 * Mutable record filled through two sets of setters: plain ones named after the fields, and
 * task-oriented ones (setProcessId, setTaskType, setProducerId and others) that write into the
 * same fields. Getters read those fields back, so a value can come out under a different name than
 * it went in: setProducerId feeds getStatus, setProducerName feeds getResult, setRelationTake
 * feeds getCategory, setTaskType feeds getComment, setTemplateCode feeds getProviderCode and
 * setTemplateTakeId feeds getProviderName. isComplete and hasRequirement derive their answers from
 * these shared fields. When two setters target one field, the last call wins.
 */
package app.model3;

import app.util2.StringUtils;

import java.util.Calendar;

import java.util.Date;
public class ExamRecord {

    private String id;
    private String name;
    private String code;
    private String status;
    private String result;
    private String category;
    private String comment;
    private boolean valid;

    private Calendar startDate2;
    private Calendar endDate2;
    private String notes;
    private String type;
    private String label;
    private String reference;
    private String source;
    private String requirement;
    private boolean done;
    private String orderCode;
    private String orderName;
    private Integer count;
    private String formCode;
    private String providerCode;
    private String providerName;

    private String observation;
    private boolean videoAvailable;
    private String optionLabel;
    private String startText;
    private String sessionId;

    public boolean isDone() {
        return done;
    }

    public String getObservation() {
        return observation;
    }

    public String getLabel() {
        return label;
    }

    public Calendar getEndDate() {
        return endDate2;
    }

    public String getReference() {
        return reference;
    }

    public String getCode() {
        return code;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderName() {
        return orderName;
    }

    public Integer getCount() {
        return count;
    }

    public String getFormCode() {
        return formCode;
    }

    public String getSource() {
        return source;
    }

    public String getRequirement() {
        return requirement;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the value stored by setResult or setProducerId.
     */
    public String getStatus() {
        return result;
    }

    /**
     * Returns the value stored by setCategory or setProducerName.
     */
    public String getResult() {
        return category;
    }

    /**
     * Returns what setComment or setRelationTake stored; hasRequirement passes it to
     * FormRequirement.fromLabel as the label.
     */
    public String getCategory() {
        return comment;
    }

    public Calendar getStartDate() {
        return startDate2;
    }

    public String getNotes() {
        return notes;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns what setTaskType stored.
     */
    public String getComment() {
        return status;
    }

    /**
     * Returns what setProviderName or setTemplateCode stored.
     */
    public String getProviderCode() {
        return providerName;
    }

    /**
     * Returns what setProviderCode or setTemplateTakeId stored.
     */
    public String getProviderName() {
        return providerCode;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Complete once a count (setCount or setFrequency) and a form code (setFormCode or
     * setFrequencyType) are both set; a count of 0 still counts, since only null is checked.
     */
    public boolean isComplete() {
        return (count != null) && (formCode != null);
    }

    public boolean isNotAvailable() {
        return false;
    }

    /**
     * True only when the category label is "Asociada" or "Opcional" in any case and StringUtils
     * does not report the provider name empty. For example, category "asociada" with provider name
     * "X" gives ASSOCIATED_FORM, so true, while "Obligatoria" gives OBLIGATORY_FORM, so false.
     */
    public boolean hasRequirement() {
        return FormRequirement.fromLabel(getCategory(), providerName).isAssociated();
    }

    public boolean isDisabled() {
        return false;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate2 = endDate;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setStartDate(Calendar startDate2) {
        this.startDate2 = startDate2;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.notes = status;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }


    /**
     * Maps a requirement label to whether a form is associated; only ASSOCIATED_FORM and
     * OPTIONAL_FORM report true.
     */
    public enum FormRequirement {

        NONE("NoTiene", false),
        OBLIGATORY_FORM("Obligatoria", false),
        ASSOCIATED_FORM("Asociada", true),
        OPTIONAL_FORM("Opcional", true);

        private final String label;
        private final boolean associated;

        FormRequirement(String label, boolean associated) {
            this.label = label;
            this.associated = associated;
        }

        // The last matching label wins; without a provider code the result stays NONE
        public static FormRequirement fromLabel(String label, String providerCode) {
            FormRequirement defaultValue = NONE;
            for (FormRequirement value : values()) {
                // equalsIgnoreCase returns false for a null argument, so a null label matches
                // nothing and the result stays NONE.
                if (value.label.equalsIgnoreCase(label) && !StringUtils.isEmpty(providerCode)) {
                    defaultValue = value;
                }
            }
            return defaultValue;
        }

        public boolean isAssociated() {
            return associated;
        }

    }


    /**
     * Shares endDate2 with setEndDate and setDate; whichever of the three runs last is what
     * getEndDate returns.
     */
    public void setConfirmationDate(Calendar confirmationDate) {
        this.endDate2 = confirmationDate;
    }

    /**
     * Stored as the name and read back by getName.
     */
    public void setProcessId(String processId) {
        this.name = processId;
    }

    /**
     * Stored as the code and read back by getCode.
     */
    public void setEpisodeId(String episodeId) {
        this.code = episodeId;
    }

    /**
     * Stored as the type and read back by getType.
     */
    public void setTaskPatientId(String taskPatientId) {
        this.type = taskPatientId;
    }

    public void setTaskType(String taskType) {
        this.status = taskType;
    }

    /**
     * Stored as the label and read back by getLabel.
     */
    public void setCategoryTaskType(String categoryTaskType) {
        this.label = categoryTaskType;
    }

    /**
     * Shares the done field with setDone, so it drives isDone.
     */
    public void setScheduled(boolean scheduled) {
        this.done = scheduled;
    }

    /**
     * Shares startDate2 with setStartDate and is read by getStartDate.
     */
    public void setScheduledDate(Calendar scheduledDate) {
        this.startDate2 = scheduledDate;
    }

    public void setProducerId(String producerId) {
        this.result = producerId;
    }

    public void setProducerName(String producerName) {
        this.category = producerName;
    }

    /**
     * Stored in requirement and read back by getRequirement.
     */
    public void setObservations(String observations) {
        this.requirement = observations;
    }

    /**
     * The int is boxed, so after this call count is non-null and isComplete depends only on the
     * form code.
     */
    public void setFrequency(int frequency) {
        this.count = frequency;
    }

    public void setFrequencyType(String frequencyType) {
        this.formCode = frequencyType;
    }

    public void setRelationTake(String relationTake) {
        this.comment = relationTake;
    }

    public void setTemplateTakeId(String templateTakeId) {
        this.providerCode = templateTakeId;
    }

    /**
     * Stored in orderCode and read back by getOrderCode.
     */
    public void setFormId(String formId) {
        this.orderCode = formId;
    }

    /**
     * Stored in orderName and read back by getOrderName.
     */
    public void setFormTakeId(String formTakeId) {
        this.orderName = formTakeId;
    }

    public void setTemplateCode(String templateCode) {
        this.providerName = templateCode;
    }

    public void setVideoAvailable(boolean videoAvailable) {
        this.videoAvailable = videoAvailable;
    }

    /**
     * Stored in reference and read back by getReference.
     */
    public void setDescription(String description) {
        this.reference = description;
    }

    public void setOptionLabel(String optionLabel) {
        this.optionLabel = optionLabel;
    }

    public void setStartText(String startText) {
        this.startText = startText;
    }

    public void setDate(Calendar date) {
        this.endDate2 = date;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
