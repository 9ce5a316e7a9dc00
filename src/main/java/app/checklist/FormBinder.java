/*
 * Static setters that inject dependencies into a ReportSubmitter by assigning its fields directly.
 * Each method fills exactly one field, and calling it again overwrites the earlier value; the
 * calls are independent of each other. Method names do not match their target fields: setRoom
 * fills resources, setProcedure fills router, setUser fills router2, setPatient fills
 * errorHandler, setSurgeryInfo fills signer, setSignatures fills repository and setAttachments
 * fills printer.
 */
package app.checklist;

import app.clinical.NoteSaveTask;
import app.clinical.StatusUpdater;
import app.events.ResourceProvider;
import app.form.ProfileUpdater;
import app.login.AuthFlowController;
import app.usecase.CaseLoader;
import ui.dialog.TaskDialogHelper;

public abstract class FormBinder {
    public static void setSurgeryInfo(final ReportSubmitter baseScreenActivity, final ProfileUpdater profileUpdater) {
        baseScreenActivity.signer = profileUpdater;
    }

    public static void setPatient(final ReportSubmitter baseScreenActivity, final TaskDialogHelper patientRegistry) {
        baseScreenActivity.errorHandler = patientRegistry;
    }

    public static void setUser(final ReportSubmitter baseScreenActivity, final CaseLoader userRepository) {
        baseScreenActivity.router2 = userRepository;
    }

    public static void setRoom(final ReportSubmitter baseScreenActivity, final ResourceProvider stringResources) {
        baseScreenActivity.resources = stringResources;
    }

    public static void setProcedure(final ReportSubmitter baseScreenActivity, final AuthFlowController authNavigator) {
        baseScreenActivity.router = authNavigator;
    }

    public static void setSignatures(final ReportSubmitter baseScreenActivity, final StatusUpdater checklistSignatureRepository) {
        baseScreenActivity.repository = checklistSignatureRepository;
    }

    public static void setAttachments(final ReportSubmitter baseScreenActivity, final NoteSaveTask photoRepository) {
        baseScreenActivity.printer = photoRepository;
    }
}
