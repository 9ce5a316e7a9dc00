/*
 * Surgery episode built on Encounter. It holds room codes, protocol codes, per-step codes with
 * their parsed SignatureState, and many flags set through setters. Identity rests on getCode:
 * equals, hashCode and isSameAppointment compare it, while getDocumentNo and setDocumentNo go
 * through the episode id. The room fields drive the derived answers: getBaseName and
 * resolveEpisodeId choose between primaryRoom and anesthesiaRoom, and isEditable, isRequired and
 * isAvailable test them. Step statuses are parsed only when their code setters run, and
 * EpisodeStep gives one uniform way to read any step's code and status.
 */
package app.model3;

import java.util.Calendar;

import app.consent.SignatureState;
import app.util2.StringUtils;

public class SurgeryEpisode extends Encounter {

    private Calendar startDate;

    private String surgeonName;

    private String procedureCode;

    private String procedureName;

    private String department;

    private String secondaryRoom;

    private String recoveryCode;

    private String assistant;

    private boolean preopDone;

    private boolean anesthesiaDone;

    private boolean closed;

    private boolean cancelled;

    private boolean reviewed;

    private boolean signed;

    private String nurseCode;

    private boolean needsReview;

    private boolean validated;

    private boolean printed;

    private Calendar scheduledDate;

    private boolean transferred;

    /**
     * Public, so it can be assigned directly as well as through setPrimaryRoom. getBaseName,
     * resolveEpisodeId, isEditable, isRequired, isAvailable, sameAs, getRoom and getRoomName all
     * read it.
     */
    public String primaryRoom;

    private String anesthesiaLabel;

    /**
     * Written by setPriorityLevel and read only by getPriorityLevel; getLevel does not use it.
     */
    private short priority;

    private String protocolCode;
    private String anesthesiaProtocol;
    private String surgeryProtocol;

    private boolean confirmedByNurse;

    private String anesthesiaRoom;
    private String surgeryRoom;

    private String hemoCode;

    private boolean hemoDone;
    private boolean surgeryDone;
    private boolean emergency;
    private boolean locked;
    private boolean archived;
    private boolean sedated;
    private String surgeryType;
    private String hint;
    private String surgeryStatusCode;
    /**
     * surgeryStatus, anesthesiaStatus and hemoStatus have no setters of their own. Each is derived
     * from its code string by the matching status-code setter and stays null until that setter
     * runs.
     */
    private SignatureState surgeryStatus;
    private String anesthesiaNote;
    private SignatureState anesthesiaStatus;
    private String anesthesiaStatusCode;
    private String hemoStatusCode;
    private SignatureState hemoStatus;
    private String recoveryLabel;
    private String anesthesia;
    private boolean verified;

    public SignatureState getSurgeryStatus() {
        return surgeryStatus;
    }

    /**
     * The fixed name is passed to Encounter; getName and getDetail return the same string.
     */
    public SurgeryEpisode() {
        super("Quirofanos");
    }

    public void setSurgeon(String surgeon) {
        this.surgeonName = surgeon;
    }

    public boolean hasAnesthesiaProtocol() {
        return !StringUtils.isEmpty(anesthesiaProtocol);
    }

    public void setNurseCode(String nurseCode) {
        this.nurseCode = nurseCode;
    }

    public boolean hasProtocolCode() {
        return !StringUtils.isEmpty(protocolCode);
    }

    public void setAssistant(String assistant) {
        this.assistant = assistant;
    }

    public boolean hasSurgeryProtocol() {
        return !StringUtils.isEmpty(surgeryProtocol);
    }

    public void setConfirmedByNurse(boolean confirmedByNurse) {
        this.confirmedByNurse = confirmedByNurse;
    }

    /**
     * Gives "primary,anesthesia" when both rooms are set, for example "Q1,A2". Otherwise
     * resolveEpisodeId with a null type picks the anesthesia room if set, else the primary room.
     * So only "A2" set gives "A2", only "Q1" set gives "Q1", and with neither set the result is
     * whatever primaryRoom holds.
     */
    @Override
    public String getBaseName() {
        String value;
        if (!StringUtils.isEmpty(primaryRoom) && !StringUtils.isEmpty(anesthesiaRoom)) {
            value = primaryRoom + "," + anesthesiaRoom;
        } else {
            value = resolveEpisodeId(null, null, false);
        }
        return value;
    }

    /**
     * True when at least one of the three protocol strings is non-empty.
     */
    public boolean hasAnyProtocol() {
        return hasProtocolCode() || hasAnesthesiaProtocol() || hasSurgeryProtocol();
    }

    public void setPriorityLevel(short priorityLevel) {
        this.priority = priorityLevel;
    }

    public boolean isSedated() {
        return sedated;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    /**
     * getBadgeRes, getSubtitle and getCount give null, null and 0; flag overrides below such as
     * isOnHold, isOpen, isValid and isPublic always answer false.
     */
    @Override
    public Integer getBadgeRes() {
        return null;
    }

    public boolean isLocked2() {
        return this.locked;
    }

    public void setProcedureCode(String procedureCode) {
        this.procedureCode = procedureCode;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    public boolean isArchived2() {
        return archived;
    }

    public void setRecoveryCode(String recoveryCode) {
        this.recoveryCode = recoveryCode;
    }

    @Override
    public int getCount() {
        return 0;
    }

    public boolean isAnesthesiaDone() {
        return anesthesiaDone;
    }

    public void setSecondaryRoom(String secondaryRoom) {
        this.secondaryRoom = secondaryRoom;
    }

    public boolean isReviewed3() {
        return reviewed;
    }

    public void setScheduledDate(Calendar scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public boolean isValidated() {
        return this.validated;
    }

    public void setSurgeryRoom(String surgeryRoom) {
        this.surgeryRoom = surgeryRoom;
    }

    /**
     * True when the step's code string is non-empty and its parsed status is non-null. For SURGERY
     * the code read is surgeryRoom, and for ANESTHESIA it is anesthesiaLabel.
     */
    public boolean hasStatusFor(EpisodeStep step) {
        return !StringUtils.isEmpty(step.getStepCode(this)) && step.getStepStatus(this) != null;
    }

    /**
     * Stores the raw code and parses it with SignatureState.fromCode in the same call, so the two
     * stay in step; assigning the code is the only way the surgery status changes.
     */
    public void setSurgeryStatusCode(String surgeryStatusCode) {
        this.surgeryStatusCode = surgeryStatusCode;
        this.surgeryStatus = SignatureState.fromCode(surgeryStatusCode);
    }

    /**
     * getNotes, like getReason further down, always returns null.
     */
    public String getNotes() {
        return null;
    }

    /**
     * Requires hasStatusFor first, so a step with an empty code is never PENDING_NONE even if its
     * status is.
     */
    public boolean isPendingNone(EpisodeStep step) {
        return hasStatusFor(step) && step.getStepStatus(this) == SignatureState.PENDING_NONE;
    }

    public void setNeedsReview(boolean needsReview) {
        this.needsReview = needsReview;
    }

    public boolean isClosed2() {
        return this.closed;
    }

    public boolean isSigned() {
        return signed;
    }

    public boolean isEmergency() {
        return emergency;
    }

    /**
     * getSurgeon and getSurgeonName both return the name written by setSurgeon.
     */
    public String getSurgeon() {
        return surgeonName;
    }

    /**
     * The cancelled field is read here; isCancelled ignores it and returns false.
     */
    public boolean isCancelledFlag() {
        return cancelled;
    }

    public boolean isPreopDone() {
        return this.preopDone;
    }

    public String getNurseCode() {
        return nurseCode;
    }

    public boolean isTransferred() {
        return transferred;
    }

    @Override
    public String getAssistant() {
        return this.assistant;
    }

    public boolean isPrinted2() {
        return this.printed;
    }

    public boolean isSurgeryDone() {
        return this.surgeryDone;
    }

    public boolean isHemoDone() {
        return this.hemoDone;
    }

    public boolean isConfirmedByNurse() {
        return this.confirmedByNurse;
    }

    public boolean isNeedsReview() {
        return this.needsReview;
    }

    public void setSedated(boolean sedated) {
        this.sedated = sedated;
    }

    /**
     * Returns the result of getPriority, which this class does not define; the short stored by
     * setPriorityLevel is not involved.
     */
    @Override
    public int getLevel() {
        return getPriority();
    }

    public void setAnesthesiaProtocol(String anesthesiaProtocol) {
        this.anesthesiaProtocol = anesthesiaProtocol;
    }

    @Override
    public boolean matches(LabeledCode other) {
        return false;
    }

    @Override
    public String getDetail() {
        return "Quirofanos";
    }

    public void setSurgeryType(String surgeryType) {
        this.surgeryType = surgeryType;
    }

    /**
     * Editable only when a primary room is set and the sedated flag is true.
     */
    @Override
    public boolean isEditable() {
        return !StringUtils.isEmpty(getPrimaryRoom()) && this.isSedated();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean isOnHold() {
        return false;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    /**
     * True when getCode equals the anesthesia room, or when a primary room is set and sedated is
     * true. equals is called on getCode's value, so a null code throws NullPointerException.
     */
    @Override
    public boolean isRequired() {
        return getCode().equals(getAnesthesiaRoom()) ||
                (!StringUtils.isEmpty(primaryRoom) && isSedated());
    }

    public void setAnesthesiaLabel(String anesthesiaLabel) {
        this.anesthesiaLabel = anesthesiaLabel;
    }

    @Override
    public boolean isPublic() {
        return false;
    }

    /**
     * Does not read other; the result is true whenever getCode differs from primaryRoom, including
     * when primaryRoom is null.
     */
    @Override
    public boolean sameAs(String other) {
        return !getCode().equals(getPrimaryRoom());
    }

    /**
     * Same pattern as setSurgeryStatusCode: the anesthesia status is parsed again from the new
     * code on each call.
     */
    public void setAnesthesiaStatusCode(String anesthesiaStatusCode) {
        this.anesthesiaStatusCode = anesthesiaStatusCode;
        this.anesthesiaStatus = SignatureState.fromCode(anesthesiaStatusCode);
    }

    /**
     * Equal only to another object of exactly this class with an equal code; subclasses and other
     * Encounter types never match. Consistent with hashCode, which also uses only getCode.
     */
    @Override
    public boolean equals(Object o) {
        boolean same;
        if (this == o) {
            same = true;
        } else {
            if (o != null && getClass() == o.getClass()) {
                SurgeryEpisode that = (SurgeryEpisode) o;
                same = getCode().equals(that.getCode());
            } else {
                same = false;
            }
        }
        return same;
    }

    public boolean isDeleted() {
        return false;
    }

    /**
     * A null other gives false before the codes are compared.
     */
    @Override
    public boolean isSameAppointment(Encounter other) {
        // Unlike equals, any Encounter with the same code matches, whatever its class. The call on
        // getCode needs this episode's code to be non-null.
        return other != null && getCode().equals(other.getCode());
    }

    public String getAnesthesiaProtocol() {
        return anesthesiaProtocol;
    }

    public void setAnesthesiaDone(boolean anesthesiaDone) {
        this.anesthesiaDone = anesthesiaDone;
    }

    public String getSurgeryType() {
        return surgeryType;
    }

    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    /**
     * True when getCode equals the anesthesia room or a primary room is set; unlike isRequired,
     * sedated is not checked.
     */
    @Override
    public boolean isAvailable() {
        return getCode().equals(getAnesthesiaRoom()) || !StringUtils.isEmpty(primaryRoom);
    }

    public String getAnesthesiaLabel() {
        return anesthesiaLabel;
    }

    public void setHintText(String hint) {
        this.hint = hint;
    }

    /**
     * Uses only getCode, matching equals; a null code throws here, so such an episode cannot be
     * put in a hash set or map.
     */
    @Override
    public int hashCode() {
        return getCode().hashCode();
    }

    public boolean isDirty2() {
        return false;
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    public SignatureState getAnesthesiaStatus() {
        return this.anesthesiaStatus;
    }

    public void setAnesthesiaNote(String anesthesiaNote) {
        this.anesthesiaNote = anesthesiaNote;
    }

    public boolean isSynced2() {
        return false;
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    public String getAnesthesiaNote() {
        return this.anesthesiaNote;
    }

    public void setAnesthesiaRoom(String anesthesiaRoom) {
        this.anesthesiaRoom = anesthesiaRoom;
    }

    public String getReason() {
        return null;
    }

    public String getAnesthesiaRoom() {
        return anesthesiaRoom;
    }

    public void setPrimaryRoom(String primaryRoom) {
        this.primaryRoom = primaryRoom;
    }

    public String getPrimaryRoom() {
        return primaryRoom;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public String getProtocolCode() {
        return protocolCode;
    }

    public void setProtocolCode(String protocol) {
        this.protocolCode = protocol;
    }

    @Override
    public String getName() {
        return "Quirofanos";
    }

    public String getSurgeryProtocol() {
        return surgeryProtocol;
    }

    public void setSurgeryProtocol(String surgeryProtocol) {
        this.surgeryProtocol = surgeryProtocol;
    }

    @Override
    public String getHint() {
        return hint;
    }

    public String getHemoCode() {
        return hemoCode;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public SignatureState getHemoStatus() {
        return hemoStatus;
    }

    public void setHemoCode(String hemoCode) {
        this.hemoCode = hemoCode;
    }

    public String getProcedureName() {
        return procedureName;
    }

    /**
     * Stores the code and parses the hemo status from it in the same call.
     */
    public void setHemoStatusCode(String hemoStatusCode) {
        this.hemoStatusCode = hemoStatusCode;
        this.hemoStatus = SignatureState.fromCode(hemoStatusCode);
    }

    @Override
    public boolean isPending() {
        return false;
    }

    public String getDepartment() {
        return department;
    }

    public void setEmergency(boolean emergency) {
        this.emergency = emergency;
    }

    /**
     * Always false; the cancelled flag set through setCancelledFlag is read by isCancelledFlag
     * instead.
     */
    @Override
    public boolean isCancelled() {
        return false;
    }

    public String getSurgeonName() {
        return surgeonName;
    }

    public void setCancelledFlag(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public boolean hasDetails() {
        return false;
    }

    public short getPriorityLevel() {
        return priority;
    }

    public void setProcedureName(String procedureName) {
        this.procedureName = procedureName;
    }

    @Override
    public boolean isTemporary() {
        return false;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setPreopDone(boolean preopDone) {
        this.preopDone = preopDone;
    }

    public String getProcedureCode() {
        return procedureCode;
    }

    public void setTransferred(boolean transferred) {
        this.transferred = transferred;
    }

    /**
     * getRoom and getRoomName both return primaryRoom.
     */
    public String getRoom() {
        return primaryRoom;
    }

    public String getRecoveryCode() {
        return recoveryCode;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * Picks a room id by type. The two listed types always get primaryRoom, and a null type
     * prefers anesthesiaRoom and falls back to primaryRoom. Any other type with longName prefers
     * preferred, then anesthesiaRoom, then primaryRoom; without longName it gets primaryRoom. For
     * example, type "X", preferred null, anesthesiaRoom "A1" and longName true gives "A1".
     */
    @Override
    public String resolveEpisodeId(String type, String preferred, boolean longName) {
        String value;
        if ("Pta_CheckListQx".equals(type) || "Pta_CheckListCMA".equals(type)) {
            value = primaryRoom;
        } else {
            if (type == null) {
                value = !StringUtils.isEmpty(anesthesiaRoom) ? anesthesiaRoom : primaryRoom;
            } else {
                if (longName) {
                    if (StringUtils.isEmpty(preferred)) {
                        preferred = anesthesiaRoom;
                    }
                    if (StringUtils.isEmpty(preferred)) {
                        value = primaryRoom;
                    } else {
                        value = preferred;
                    }
                } else {
                    value = primaryRoom;
                }
            }
        }
        return value;
    }

    public String getSecondaryRoom() {
        return secondaryRoom;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    public String getRoomName() {
        return getPrimaryRoom();
    }

    public Calendar getScheduledDate() {
        return scheduledDate;
    }

    public void setSurgeryDone(boolean surgeryDone) {
        this.surgeryDone = surgeryDone;
    }

    /**
     * Always throws UnsupportedOperationException; no action is stored for this kind of episode.
     */
    public String getAction() {
        throw new UnsupportedOperationException("Action in this type of episode is not supported");
    }

    public String getSurgeryRoom() {
        return surgeryRoom;
    }

    public void setHemoDone(boolean hemoDone) {
        this.hemoDone = hemoDone;
    }

    /**
     * Names three steps and, for each, which episode getter supplies its code and which supplies
     * its status, so hasStatusFor and isPendingNone can treat them alike. HEMO reads hemoCode and
     * hemoStatus, SURGERY reads surgeryRoom and surgeryStatus, and ANESTHESIA reads
     * anesthesiaLabel and anesthesiaStatus.
     */
    public enum EpisodeStep {
        HEMO {
            @Override
            public String getStepCode(SurgeryEpisode episode) {
                return episode.getHemoCode();
            }

            @Override
            public SignatureState getStepStatus(SurgeryEpisode episode) {
                return episode.getHemoStatus();
            }
        },
        SURGERY {
            @Override
            public String getStepCode(SurgeryEpisode episode) {
                return episode.getSurgeryRoom();
            }

            @Override
            public SignatureState getStepStatus(SurgeryEpisode episode) {
                return episode.getSurgeryStatus();
            }
        },
        ANESTHESIA {
            @Override
            public String getStepCode(SurgeryEpisode episode) {
                return episode.getAnesthesiaLabel();
            }

            @Override
            public SignatureState getStepStatus(SurgeryEpisode episode) {
                return episode.getAnesthesiaStatus();
            }
        };

        public abstract String getStepCode(SurgeryEpisode episode);

        public abstract SignatureState getStepStatus(SurgeryEpisode episode);
    }

    /**
     * Reports the verified flag set by setVerified.
     */
    public boolean isActive() {
        return verified;
    }

    public String getRecoveryLabel() {
        return recoveryLabel;
    }

    public void setAnesthesia(String anesthesia) {
        this.anesthesia = anesthesia;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * getTypeName, getGroupName and getCaption expose surgeryType, department and procedureName.
     */
    @Override
    public String getTypeName() {
        return surgeryType;
    }

    @Override
    public String getGroupName() {
        return department;
    }

    @Override
    public String getCaption() {
        return procedureName;
    }

    // A surgery episode has no star, privacy, due date, export, link, sub label, status label, tooltip, help, icon or badge.
    @Override
    public boolean isStarred() {
        return false;
    }

    @Override
    public boolean isPrivate() {
        return false;
    }

    @Override
    public boolean isOverdue() {
        return false;
    }

    @Override
    public boolean isExportable() {
        return false;
    }

    @Override
    public boolean isLinked() {
        return false;
    }

    @Override
    public String getSubLabel() {
        return null;
    }

    @Override
    public String getStatusLabel() {
        return null;
    }

    @Override
    public String getTooltip() {
        return null;
    }

    @Override
    public String getHelpText() {
        return null;
    }

    @Override
    public String getStatusIcon() {
        return null;
    }

    @Override
    public String getBadge() {
        return null;
    }

    /**
     * The surgery store keys a row by this value and finds it again by the episode's code: the
     * episode id the parsers write.
     */
    @Override
    public String getDocumentNo() {
        return getEpisodeId();
    }

    /**
     * Writes the episode id, so getDocumentNo returns the new value.
     */
    @Override
    public void setDocumentNo(String documentNo) {
        setEpisodeId(documentNo);
    }
}
