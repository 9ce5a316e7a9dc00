package app.checklist;

import app.clinical.NoteSaveTask;
import app.clinical.StatusUpdater;
import app.events.ResourceProvider;
import app.form.ProfileUpdater;
import app.login.AuthFlowController;
import app.usecase.RequestParams;
import ui.dialog.ReportState;

/**
 * Static helpers that each store one object into one field of the given activity, replacing any
 * earlier value. Neither argument is null-checked, so a null activity throws NullPointerException.
 */
public abstract class FormBinder {
    public static void setSurgeryInfo(final BaseScreenActivity baseScreenActivity, final ProfileUpdater profileUpdater) {
        baseScreenActivity.signer = profileUpdater;
    }

    public static void setPatient(final BaseScreenActivity baseScreenActivity, final ReportState patientRegistry) {
        baseScreenActivity.errorHandler = patientRegistry;
    }

    public static void setUser(final BaseScreenActivity baseScreenActivity, final RequestParams userRepository) {
        baseScreenActivity.router = userRepository;
    }

    public static void setRoom(final BaseScreenActivity baseScreenActivity, final ResourceProvider stringResources) {
        baseScreenActivity.resources = stringResources;
    }

    public static void setProcedure(final BaseScreenActivity baseScreenActivity, final AuthFlowController authNavigator) {
        baseScreenActivity.router2 = authNavigator;
    }

    public static void setSignatures(final BaseScreenActivity baseScreenActivity, final StatusUpdater checklistSignatureRepository) {
        baseScreenActivity.repository = checklistSignatureRepository;
    }

    public static void setAttachments(final BaseScreenActivity baseScreenActivity, final NoteSaveTask photoRepository) {
        baseScreenActivity.printer = photoRepository;
    }
}
