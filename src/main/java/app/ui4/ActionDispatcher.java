/*
 * Routes the opening of a medical entry to one `SyncCallbacks` handler, chosen by the entry's
 * section, and passes along the patient booking and encounter fixed at construction. `open()`
 * stores the submission, picks the section and id to use, and works out whether the report is
 * active. It then calls `dispatch()`, which switches on that section. A null section shows a
 * message through the `PageNavigator`, and so does a section with no case of its own when the
 * entry is disabled. The VIDEO case reads the submission stored by the most recent `open()` call.
 */
package app.ui4;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.login.PageNavigator;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.MedicalEntry;
import app.model3.MedicalSection;
import app.model3.EpisodeReference;
import app.model3.SurgeryCase;
import app.model3.Submission;
import app.ui.LabelResolver;
import app.ui2.ActivityDestination;
import app.usecase.ReportDispatcher;
import com.zenvemex.iycp.R;

public class ActionDispatcher {

    private final SyncCallbacks actions;
    private final FormField session;
    private final Booking patient;
    private final Encounter visit;
    private final ResourceProvider context;
    private final PageNavigator notifier;
    private final ActivityDestination permissions;

    /**
     * Set by each `open()` before `dispatch` runs, and read only in the VIDEO case, which calls
     * methods on it and so needs a non-null submission.
     */
    private Submission selection;

    public ActionDispatcher(SyncCallbacks actions,
                            FormField session,
                            Booking patient,
                            Encounter visit,
                            ResourceProvider context,
                            PageNavigator notifier,
                            ActivityDestination permissions) {
        this.actions = actions;
        this.session = session;
        this.patient = patient;
        this.visit = visit;
        this.context = context;
        this.notifier = notifier;
        this.permissions = permissions;
    }

    /**
     * `isOpened` receives the flag `open()` computes, which is true only for a non-null, active
     * report. `enabled` matters only in the default case.
     */
    private void dispatch(MedicalSection type, String id, String description, SurgeryCase report, boolean enabled, boolean isOpened) {
        if (type != null) {
            switch (type) {
                case REPORT:
                    // When the session supports the mode, the entry opens as a document in normal
                    // patient-report mode; otherwise it falls back to the folder handler that URL
                    // entries also use.
                    if (session.isModeSupported()) {
                        actions.onDocumentOpened(patient, visit, id, ReportDispatcher.ReportMode.MODE_NORMAL_PATIENT_REPORT);
                    } else {
                        actions.onFolderOpened(patient, visit, id);
                    }
                    break;
                case FORM:
                    // An active report routes to a properties update with an empty string and
                    // manual entry mode. Without one, `onItemShared` is called with false instead.
                    if (isOpened) {
                        actions.onPropertiesUpdated(patient, visit, report, id, "", permissions, EntryMode.MANUAL);
                    } else {
                        actions.onItemShared(patient, visit, id, false, permissions);
                    }
                    break;
                case URL:
                    actions.onFolderOpened(patient, visit, id);
                    break;
                case MATERNAL_FETAL_STUDY:
                    // MATERNAL_FETAL_STUDY passes the description through, while NOTE below calls
                    // the same handler with null in that slot.
                    actions.onRefreshCompleted(patient, visit, id, description, type, permissions);
                    break;
                case NOTE:
                    actions.onRefreshCompleted(patient, visit, id, null, type, permissions);
                    break;
                case AUDIO_VISUAL_MATERIAL:
                    actions.onPageRemoved(patient, visit, id);
                    break;
                case PATHOLOGICAL_ANATOMY:
                    actions.onPageLoaded(patient, visit, id);
                    break;
                case ANALYTICS:
                    actions.onDocumentClosed(patient, visit, id);
                    break;
                case VIDEO:
                    EpisodeReference folder = new EpisodeReference(
                            patient,
                            visit
                    );
                    // The label is resolved from the patient and visit, and -1 is passed alongside
                    // it as the second value.
                    Dimensions info = new Dimensions(
                            new LabelResolver(context).resolveLabel(patient, visit),
                            -1
                    );
                    actions.onAccountCreated(selection.getAuthor(), selection.getContent(), folder, info);
                    break;
                default:
                    // Sections without a case of their own start a refresh only when the entry is
                    // enabled; otherwise the user sees the same message as for a null section.
                    if (enabled) {
                        actions.onRefreshStarted(patient, visit, id);
                    } else {
                        notifier.showMessage(context.getString(R.string.action_dispatcher_notifier), false);
                    }
                    break;
            }
        } else {
            notifier.showMessage(context.getString(R.string.action_dispatcher_notifier), false);
        }
    }

    public void open(MedicalEntry medicalRecord, SurgeryCase report, Submission selection) {
        this.selection = selection;
        // `report.isActive()` is called only after the null check, so a null report yields false
        // rather than throwing.
        boolean isClosed = report != null && report.isActive();
        // A non-null description means the entry's section drives the switch. Only
        // MATERNAL_FETAL_STUDY keeps the record id, and every other section uses the description
        // as the id. For example, a NOTE with description "a" and id "7" becomes `dispatch(NOTE,
        // "a", "a", …)`.
        if (medicalRecord.getDescription() != null) {
            String id = medicalRecord.getSection() == MedicalSection.MATERNAL_FETAL_STUDY ?
                    medicalRecord.getId() : medicalRecord.getDescription();
            dispatch(medicalRecord.getSection(), id, medicalRecord.getDescription(), report, medicalRecord.isEnabled(), isClosed);
        } else {
            // With no description, the entry's type chooses the case instead, and the record id is
            // used with a null description.
            dispatch(medicalRecord.getType(), medicalRecord.getId(), null, report, medicalRecord.isEnabled(), isClosed);
        }
    }

}
