/*
 * Episode record that extends the discharge model with its own text fields and flags, and exposes
 * several inherited fields under other names. Most accessors read and write fields of this class.
 * Result, signature, comment, title, outcome, decision, room and stamp instead pass straight
 * through to inherited discharge and transfer accessors, so writing one of them changes the
 * parent's value, not a separate field. Setting confirmed or verified also sets the parent's
 * traumatological-emergency or traffic-accident flag.
 */
package app.model3;

public class EpisodeDetails extends Discharge {

    private String description;

    private boolean active;

    private boolean urgent;

    /**
     * Boxed and may be null; isConfirmed reads null as false, while getConfirmed returns it
     * unchanged.
     */
    private Boolean confirmed;

    private boolean cancelled;

    private String episodeTitle;

    private String reference;

    private String currentState;

    private String content;

    private boolean signed;

    private String location;

    private String schedule;

    private String subject;

    private String header;

    /**
     * Three independent result slots; none falls back to another. The first is the discharge's
     * dischargeReasonId (setResult); the other two stay null until their own setter runs.
     */
    private QuizResult secondResult;

    private QuizResult thirdResult;

    private String episodeState;

    private String summary;

    private String reason;

    private String note;

    private String category;

    private String timestamp;

    private String label;

    private String code;

    private String patientId;

    private String observation;

    private String kind;

    private String signatureTitle;

    private String date;

    /**
     * pending, like reviewed below, is a Boolean whose getter returns null when its setter has not
     * run.
     */
    private Boolean pending;

    private Boolean reviewed;

    private String startDate;

    private String endDate;
    /**
     * Boxed as well; only setVerified changes it, and that call also updates the parent's
     * traffic-accident flag.
     */
    private Boolean verified;
    private Note history;
    private String detail;
    private Note notes;

    public Boolean getPending() {
        return pending;
    }

    public boolean isConfirmed() {
        return Boolean.TRUE.equals(confirmed);
    }

    public boolean isActive() {
        return active;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Keeps the parent's traumatological-emergency flag in step: it becomes true only for
     * Boolean.TRUE, so both false and null clear it.
     */
    public void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
        setTraumatologicalEmergency(Boolean.TRUE.equals(confirmed));
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    /**
     * Result has no field here; it is stored as the parent's discharge reason id and read back by
     * getResult.
     */
    public void setResult(String result) {
        setDischargeReasonId(result);
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public String getSummary() {
        return summary;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getReason() {
        return reason;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getNote() {
        return note;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getHeader() {
        return header;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getObservation() {
        return observation;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setSecondResult(QuizResult secondResult) {
        this.secondResult = secondResult;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setThirdResult(QuizResult thirdResult) {
        this.thirdResult = thirdResult;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public String getLocation() {
        return location;
    }

    public void setEpisodeState(String episodeState) {
        this.episodeState = episodeState;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public void setReviewed(Boolean reviewed) {
        this.reviewed = reviewed;
    }

    /**
     * Same value as the parent's getDischargeReasonId, so a change made through either accessor is
     * seen by both.
     */
    public String getResult() {
        return getDischargeReasonId();
    }

    public void setSignatureTitle(String signatureTitle) {
        this.signatureTitle = signatureTitle;
    }

    public String getReference() {
        return reference;
    }

    /**
     * Stored in the parent's transfer service id, which getSignature reads back.
     */
    public void setSignature(String signature) {
        setTransferServiceId(signature);
    }

    public String getCategory() {
        return category;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    /**
     * Stored as the parent's transfer center text and read back by getComment.
     */
    public void setComment(String comment) {
        setTransferCenter(comment);
    }

    public String getDescription() {
        return description;
    }

    public void setPending(Boolean pending) {
        this.pending = pending;
    }

    public QuizResult getSecondResult() {
        return secondResult;
    }

    public QuizResult getThirdResult() {
        return thirdResult;
    }

    public String getCurrentState() {
        return currentState;
    }

    public String getEpisodeState() {
        return episodeState;
    }

    public Boolean getReviewed() {
        return reviewed;
    }

    public String getSignatureTitle() {
        return signatureTitle;
    }

    /**
     * Same value as getTransferServiceId on the parent.
     */
    public String getSignature() {
        return getTransferServiceId();
    }

    public String getKind() {
        return kind;
    }

    public String getDate() {
        return date;
    }

    public String getComment() {
        return getTransferCenter();
    }

    /**
     * Returns the raw value, which may be null; isConfirmed gives the plain boolean.
     */
    public Boolean getConfirmed() {
        return confirmed;
    }

    /**
     * Raw Boolean, null until setVerified runs.
     */
    public Boolean getVerified() {
        return verified;
    }

    public Note getHistory() {
        return history;
    }

    /**
     * Returns the parent's uncoded diagnosis, the value setTitle writes.
     */
    public String getTitle() {
        return getUncodedDiagnosis();
    }

    public String getLabel() {
        return label;
    }

    /**
     * Outcome is the parent's transfer reason id, written by setOutcome.
     */
    public String getOutcome() {
        return getTransferReasonId();
    }

    /**
     * Decision is the parent's transfer center id, distinct from the transfer center text behind
     * getComment.
     */
    public String getDecision() {
        return getTransferCenterId();
    }

    /**
     * Room is the parent's discharge condition id, written by setRoom.
     */
    public String getRoom() {
        return getDischargeConditionId();
    }

    public String getDetail() {
        return detail;
    }

    public Note getNotes() {
        return notes;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Mirrors setConfirmed: stores the raw Boolean and sets the parent's traffic-accident flag
     * only when it is Boolean.TRUE.
     */
    public void setVerified(Boolean verified) {
        this.verified = verified;
        setTrafficAccident(Boolean.TRUE.equals(verified));
    }

    public void setOutcome(String outcome) {
        setTransferReasonId(outcome);
    }

    /**
     * Writes the parent's transfer section id; this class has no matching getter, so the value is
     * read through the parent.
     */
    public void setStamp(String stamp) {
        setTransferSectionId(stamp);
    }

    public void setHistory(Note history) {
        this.history = history;
    }

    /**
     * Writes the parent's uncoded diagnosis, which getTitle returns.
     */
    public void setTitle(String title) {
        setUncodedDiagnosis(title);
    }

    /**
     * Writes the parent's discharge condition id, which getRoom returns.
     */
    public void setRoom(String room) {
        setDischargeConditionId(room);
    }

    /**
     * Writes the parent's transfer center id, which getDecision returns.
     */
    public void setDecision(String decision) {
        setTransferCenterId(decision);
    }
}
