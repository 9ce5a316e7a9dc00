/*
 * Petition holds one order's data, its consent results, and the mapping from an integer status
 * code to display states. setStatusCode turns the code into a PetitionStatus, which then supplies
 * the color shown by getStatusColor. Each PetitionStatus groups one or more of the finer
 * PetitionEventState values. findActiveEvent scans the results with ActiveEntryFilter, which calls
 * back into isActiveEntry, so the rule for an active entry lives in hasNonNoneState. Equality,
 * hashing, getId and getKey all rest on identifier alone.
 */
package app.model3;

import app.consent.ConsentEntry;
import app.consent.SignatureState;
import app.events.ResourceProvider;
import app.util2.CollectionUtils;
import app.util2.StringUtils;
import app.util3.ColorUtils;
import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Petition implements MedicalEntry, Keyed {

    private String identifier;
    private boolean visible;
    private String description;
    private Date dueDate;
    private String code;
    private String title;
    private String category;
    private String note;
    private Date startDate;
    private boolean active;
    private String reference;
    private Date closingDate;
    private Date endDate;
    private boolean sent;
    private String summary;
    /**
     * Read by getSection and written by setType; getType ignores it.
     */
    private MedicalSection type;
    private int statusCode;
    private boolean approved;
    private String label;
    /**
     * Derived from statusCode and assigned only in setStatusCode, so it stays null until that
     * setter runs.
     */
    private PetitionStatus status;
    private boolean locked;
    private boolean signed;
    /**
     * Consent entries searched by findActiveEvent; their order decides which entry wins.
     */
    private List<ConsentEntry> results;
    private String observations;
    private String referenceId;
    private List entries;
    private String detail;

    /**
     * An entry counts as active when its signature state is not none; ActiveEntryFilter and
     * findActiveEvent both depend on this single rule.
     */
    private static boolean hasNonNoneState(ConsentEntry consentEntry) {
        return !consentEntry.getState().isNone();
    }

    public static boolean isActiveEntry(ConsentEntry consentEntry) {
        return hasNonNoneState(consentEntry);
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getObservations() {
        return observations;
    }

    public boolean isSigned() {
        return signed;
    }

    public Date getEndDate() {
        return endDate;
    }

    public List<ConsentEntry> getResults() {
        return results;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Keeps the raw code and the derived enum in step, e.g. 2 selects FINISHED by declaration
     * order and 9 falls back to DEFAULT.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        this.status = PetitionStatus.fromOrdinal(statusCode);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setClosingDate(Date closingDate) {
        this.closingDate = closingDate;
    }

    public String getNote() {
        return note;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Returns the state of the first active entry, falls back to the first entry's state when none
     * is active, and returns null when CollectionUtils reports the list empty.
     */
    public SignatureState findActiveEvent() {
        if (CollectionUtils.isEmptyList(results)) {
            return null;
        }

        // findFirstMatch yields the first entry accepted by the filter, or null, and its result
        // needs a cast.
        ConsentEntry first = (ConsentEntry )CollectionUtils.findFirstMatch(results, new ActiveEntryFilter());

        // With no active entry, results.get(0) is still reachable because the emptiness check
        // above has passed.
        return first != null ? first.getState() : results.get(0).getState();
    }

    public String getSummary() {
        return summary;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Fine-grained petition states, each with a localized string resource, a Spanish display name
     * and a compact code without spaces or accents.
     */
    public enum PetitionEventState {
        PENDING_ACTIVATION(R.string.WSPendingActivation, "Pendiente Activación", "PendienteActivacion"),
        PENDING_VALIDATION(R.string.WSPendingValidation,"Pendiente Validación", "PendienteValidacion"),
        PENDING_CITATION(R.string.WSPendingCitation,"Pendiente Citación", "PendienteCitacion"),
        PENDING_PERFORMING(R.string.WSPendingPerforming,"Pendiente Realización", "PendienteRealizacion"),
        FINISHED(R.string.WSFinished, "Realizada", "Realizada"),
        /**
         * Only this constant carries a second resource id; the three-argument constructor sets
         * secondaryRes to 0.
         */
        WITH_PARTIAL_RESULTS(R.string.WSWithPartialResults, R.string.WSWithPartialResults2, "Resultados Parciales", "ResultadosParciales"),
        WITH_RESULTS(R.string.WSWithResults,"Con Resultados", "ConResultados"),
        INFORMED(R.string.WSInformed,"Informada", "Informada"),
        CANCELLED(R.string.WSCancelled,"Anulada", "Anulada"),
        NOT_PRESENTED(R.string.WSNotPresented,"No Presentado", "NoPresentado");

        private final String label;
        private final String code;
        private final int labelRes;
        private final int secondaryRes;

        PetitionEventState(int labelRes, String label, String code) {
            this.label = label;
            this.code = code;
            this.labelRes = labelRes;
            this.secondaryRes = 0;
        }

        PetitionEventState(int labelRes, int secondaryRes, String label, String code) {
            this.label = label;
            this.code = code;
            this.labelRes = labelRes;
            this.secondaryRes = secondaryRes;
        }

        public String getCode() {
            return code;
        }


        /**
         * Matches on the Spanish display name, not the code, e.g. "Con Resultados" gives
         * WITH_RESULTS, while "ConResultados" gives null.
         */
        public static PetitionEventState fromLabel(String label) {
           PetitionEventState match = null;

           // The loop keeps the last match, but since all ten display names differ, at most one
           // state can match.
           for (int i = 0; i < PetitionEventState.values().length; ++i) {
               PetitionEventState state = PetitionEventState.values()[i];
               if(state.getName().equals(label)) {
                   match = state;
               }
           }
           return match;
        }

        /**
         * Returns the display names in input order, typed as a raw List.
         */
        public static List toLabels(List<PetitionEventState> petitionEventStates) {
           List<String> labels = new ArrayList<>();

           for(PetitionEventState state: petitionEventStates) {
               labels.add(state.getName());
           }

           return labels;
        }

        public String getName() {
            return label;
        }

        /**
         * Resolves labelRes through the given provider, so the text follows the device language
         * rather than the Spanish name.
         */
        public String getLocalizedLabel(ResourceProvider resourceProvider) {
            return resourceProvider.getString(labelRes);
        }
    }

    public String getReference() {
        return reference;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Returns the stored type field, unlike getType, which returns a fixed section.
     */
    public MedicalSection getSection() {
        return type;
    }

    /**
     * Reports the active flag set by setActive.
     */
    public boolean isEnabled() {
        return active;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) { this.label = label; }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Returns the label field; the description field is read through getDescription2.
     */
    @Override
    public String getDescription() {
        return label;
    }

    public String getCategory() {
        return category;
    }

    public void setType(MedicalSection type) {
        this.type = type;
    }

    public String getDescription2() {
        return description;
    }

    public boolean isApproved() {
        return approved;
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Petition)) return false;
        Petition that = (Petition) object;
        return this.identifier.equals(that.identifier);
    }


    public String getCode() {
        return code;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    @Override
    public MedicalSection getType() {
        return MedicalSection.PETITION;
    }

    @Override
    public String getName4() {
        return null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(identifier);
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Date getClosingDate() {
        return closingDate;
    }

    @Override
    public String getId() {
        return identifier;
    }

    public boolean isSent() {
        return sent;
    }

    /**
     * Depends on status, so setStatusCode must have run first.
     */
    public String getStatusColor() {
        return status.getColor();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public String getTitle() {
        return title;
    }

    public void setResults(List<ConsentEntry> results) {
        this.results = results;
    }

    @Override
    public String getKey() { return identifier;}

    /**
     * True only for a non-null encounter whose text CollectionUtils' companion StringUtils does
     * not report empty.
     */
    public static boolean hasText(Encounter appointment2) {
        return appointment2 != null && !StringUtils.isEmpty(appointment2.getText());
    }


    /**
     * Coarse petition statuses used for coloring, each mapping to a hex color, a Spanish name and
     * the PetitionEventState values it covers. Declaration order matters because fromOrdinal
     * indexes values() with the stored status code.
     */
    public enum PetitionStatus {
        /**
         * DEFAULT covers no event states, so getStatuses returns null for it.
         */
        DEFAULT(R.string.PetitionTypeDefault, "#000000", "",  null),
        PENDING(R.string.PetitionTypePending, "#ffcc00", "Pendiente", Arrays.asList(PetitionEventState.PENDING_ACTIVATION,
                PetitionEventState.PENDING_VALIDATION, PetitionEventState.PENDING_CITATION,PetitionEventState.PENDING_PERFORMING)),
        FINISHED(R.string.WSFinished,"#007218","Realizada", Collections.singletonList(PetitionEventState.FINISHED)),
        WITH_RESULT(R.string.PetitionTypeWithResults,"#4f81bd","Con resultados totales o parciales", Arrays.asList(PetitionEventState.WITH_PARTIAL_RESULTS, PetitionEventState.WITH_RESULTS, PetitionEventState.INFORMED)),
        CANCELED(R.string.WSCancelled,"#bf0000","Anulada", Collections.singletonList(PetitionEventState.CANCELLED)),
        NOT_PRESENTED(R.string.WSNotPresented,"#7d7d7d","No Presentada", Collections.singletonList(PetitionEventState.NOT_PRESENTED));

        private final String color;
        private final String label;
        private final List<PetitionEventState> statuses;
        private final int labelRes;

        PetitionStatus(int labelRes, String color, String label, List<PetitionEventState> statuses) {
            this.color = color;
            this.label = label;
            this.statuses = statuses;
            this.labelRes = labelRes;
        }

        /**
         * Indexes by declaration order: 0 gives DEFAULT and 5 gives NOT_PRESENTED, while any code
         * above 5 gives DEFAULT.
         */
        static PetitionStatus fromOrdinal(int ordinal) {

            if (ordinal > PetitionStatus.values().length - 1) {
                return DEFAULT;
            }

            return PetitionStatus.values()[ordinal];
        }

        public String getColor() {
            return color;
        }

        public String getName() {
            return label;
        }

        public String getLocalizedLabel(ResourceProvider resourceProvider) {
            return resourceProvider.getString(labelRes);
        }

        public int getColorValue() {
            // Turns the "#rrggbb" string into an int color through ColorUtils, which also chooses
            // the fallback when parsing fails.
            return ColorUtils.parseColorOrDefault(color);
        }

        /**
         * Null for DEFAULT, otherwise a fixed list built in the constant declaration.
         */
        public List<PetitionEventState> getStatuses() {
            return statuses;
        }
    }

    public String getReferenceId() {
        return referenceId;
    }

    public List getEntries() {
        return entries;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    /**
     * The title the orders parser writes (the petitioning section), under the name the analysis
     * screen reads it.
     */
    public String getTitleText() {
        return title;
    }
}
