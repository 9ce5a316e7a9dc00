/*
 * Turns SyncCallbacks events and direct calls into Android activity launches, all started from the
 * one Activity captured at construction. Each request builds an Intent in one of two ways: by
 * hand, with extras keyed by ActivityParam names, canonical class names or literal strings, or
 * through Navigator's createIntent, navigate, navigateForResult and navigateWithCallback, which
 * receive positional arguments after the target class. A launch then goes one of three ways: plain
 * startActivity, startActivityForResult with an ActivityRequestCode, or an ActivityResultLauncher
 * owned by the caller, and that choice decides where the result comes back. Many callbacks only
 * forward to a sibling method here with some arguments fixed. The static create*Intent factories
 * build the report, note, form and media intents for callers that have only a Context.
 */
package app.android;

import app.ui.ParcelableEpisode;

import app.ui2.ActivityDestination;
import app.ui2.ActivityRequestCode;
import app.ui2.Navigator;
import app.ui2.PayloadParcelable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.allergies.AllergiesActivity;
import com.zenvemex.iycp.presentation.analitics_detail.AnalyticsDetailActivity;
import com.zenvemex.iycp.presentation.code_scanner.BarcodeScannerActivity;
import com.zenvemex.iycp.presentation.consent_signing.ConsentSigningActivity;
import com.zenvemex.iycp.presentation.conversation_filter.view.ConversationFilterActivity;
import com.zenvemex.iycp.presentation.create_image.CameraActionsActivity;
import com.zenvemex.iycp.presentation.create_image.VideoViewActivity;
import com.zenvemex.iycp.presentation.demo_news.view.NewsActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.HospAttTaskActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.OtherPatientTasksActivity;
import com.zenvemex.iycp.presentation.home.view.HomeActivity;
import com.zenvemex.iycp.presentation.intercosultation_detail.InterconsultationDetailActivity;
import com.zenvemex.iycp.presentation.intercosultation_response.InterconsultationResponseActivity;
import com.zenvemex.iycp.presentation.launcher.LauncherActivity;
import com.zenvemex.iycp.presentation.login.LoginActivity;
import com.zenvemex.iycp.presentation.login.WebViewActivity;
import com.zenvemex.iycp.presentation.medical_discharge.MedicalDischargeActivity;
import com.zenvemex.iycp.presentation.medical_form.view.CreateMedicalFormActivity;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormActivity;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalRouteActivity;
import com.zenvemex.iycp.presentation.medical_form.view.SelectMedicalFormTemplateActivity;
import com.zenvemex.iycp.presentation.medical_form.view.SurgeryCheckListFormActivity;
import com.zenvemex.iycp.presentation.medical_note.MedicalNoteActivity;
import com.zenvemex.iycp.presentation.medical_object_as_url.PetitionRepresentationActivity;
import com.zenvemex.iycp.presentation.medical_progress.MedicalProgressListActivity;
import com.zenvemex.iycp.presentation.medical_report.MedicalReportActivity;
import com.zenvemex.iycp.presentation.new_note.view.NewNoteActivity;
import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;
import com.zenvemex.iycp.presentation.new_petition.view.CreatePetitionActivity;
import com.zenvemex.iycp.presentation.new_petition.view.SelectedPetitionElementsActivity;
import com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionActivity;
import com.zenvemex.iycp.presentation.new_prescription.view.NewPrescriptionActivity;
import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionConfirmationActivity;
import com.zenvemex.iycp.presentation.new_prescription.view.SelectMixtureAdditivesActivity;
import com.zenvemex.iycp.presentation.new_prescription.view.SelectPrescriptionAdministrationHoursActivity;
import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanTaskConfirmationActivity;
import com.zenvemex.iycp.presentation.nursing_workplan.view.NursingWorkplanTaskPanelActivity;
import com.zenvemex.iycp.presentation.patient_filter.view.PatientFilterActivity;
import com.zenvemex.iycp.presentation.patient_filter.view.SeparateListOfPatientFilterByElementsActivity;
import com.zenvemex.iycp.presentation.prescription.view.MedicalPrescriptionActivity;
import com.zenvemex.iycp.presentation.white_list.AskForRegistrationInWhiteListActivity;
import com.zenvemex.iycp.presentation.white_list.ConfirmRegistrationInWhiteListActivity;

import app.util2.ActivityParam;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Choice;
import app.model3.ServiceCategory;
import app.model3.Dimensions;
import app.model3.EditMode;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.NursingTask;
import app.model3.ItemParcel;
import app.model3.MediaCategory;
import app.model3.PatientParcel;
import app.model3.PatientSummary;
import app.model3.PhotoAction;
import app.model3.PrescriptionOrder;
import app.model3.EpisodeReference;
import app.model3.MedicalSection;
import app.model3.SurgeryCase;

import app.usecase.ReportDispatcher;

import app.consent.ConsentEntry;
import app.consent.SignatureState;

import app.session2.Appointment;

import app.events.SyncCallbacks;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Navigation hub that turns SyncCallbacks events and direct calls into activity launches from one
 * host Activity. Enum values cross into intents as ordinal() ints, so reordering the constants of
 * ActivityDestination, EntryMode, MediaCategory, PhotoAction, EditMode, SignatureState,
 * ServiceCategory, MedicalSection or ReportDispatcher.ReportMode changes what the receiving screens
 * read.
 */
public class ActivityNavigatorImpl implements SyncCallbacks {

    /**
     * Host activity. Every hand-built Intent uses it as its source, and every startActivity,
     * setResult and finish acts on it. The constructor casts the Context, so a Context that is not
     * an Activity fails with ClassCastException at construction, not at the first navigation.
     */
    private final Activity activity;
    /**
     * Positional launcher used by the instance methods. The static factories below build their own
     * Navigator from the Context they are given and never touch this field.
     */
    private final Navigator navigator;

    /**
     * Keeps both collaborators for the life of this object. Because the activity reference is
     * held, this object should not outlive its host screen.
     */
    public ActivityNavigatorImpl(Context context, Navigator navigator) {
        this.activity = (Activity) context;
        this.navigator = navigator;
    }

    /**
     * Builds the CreateMedicalFormActivity intent without launching it, so callers can choose
     * between a launcher and startActivityForResult. The parameter order differs from the order
     * handed to createIntent: the destination ordinal goes first and petitionTemplateUrl goes
     * last. Callers must therefore follow this signature, not the extras layout. A null
     * destination becomes a null slot, but entryMode is dereferenced, so a null EntryMode throws
     * NullPointerException.
     */
    private Intent buildCreateMedicalFormIntent(String petitionName, String petitionFile, String patientKey, String episodeIds, SurgeryCase surgeryCase, String originUrl, boolean ehrMenuDependentEpisodes, boolean openDirectly, boolean readOnly, String createPetition, boolean closeForm, ActivityDestination activityDestination, EntryMode entryMode, boolean showAddPrescriptionFailedMessage, String petitionTemplateUrl) {
        return navigator.createIntent(
                CreateMedicalFormActivity.class,
                activityDestination == null ? null : activityDestination.ordinal(),
                patientKey,
                petitionName,
                petitionFile,
                surgeryCase,
                originUrl,
                ehrMenuDependentEpisodes,
                openDirectly,
                episodeIds,
                readOnly,
                createPetition,
                closeForm,
                entryMode.ordinal(),
                showAddPrescriptionFailedMessage,
                petitionTemplateUrl
        );
    }

    /**
     * Hand-builds the confirmation intent so the same extras serve both onBatchCompleted and
     * deliverConfirmPetitionCreation. Only petitionTemplateKey gates the template extras. For
     * example, with a null template key and offsetLines ["a"], the intent carries no
     * ACTIVITY_PARAM_0, no EditMode, no ACTIVITY_PARAM_7 and no CLEAR_TOP flag, so the offset
     * lines are dropped silently.
     */
    private Intent buildConfirmPetitionIntent(String petitionName, String petitionKey, String patientKey, String episodeIds, String originUrl, String petitionTemplateKey, Dimensions dimensions, ArrayList<String> offsetLines, EditMode etiquetaOptions, ActivityDestination destination, PatientSummary patientSummary, EntryMode entryMode) {
        Intent intent = new Intent(this.activity, ConfirmPetitionCreationActivity.class);
        // Dimensions are wrapped even when null. openBarcodeScannerWithPage and onTransferStarted
        // instead skip the extra when Dimensions is null.
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), new PayloadParcelable(dimensions));
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), patientKey);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_3.name(), petitionName);
        // Intent extras are keyed, so writing ACTIVITY_PARAM_6 before ACTIVITY_PARAM_4 changes
        // nothing for the receiver.
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_6.name(), episodeIds);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_4.name(), petitionKey);
        // EntryMode travels as its ordinal and is read without a null check, so both callers of
        // this builder need a non-null entryMode.
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_5.name(), entryMode.ordinal());
        if (petitionTemplateKey != null) {
            intent.putExtra(ActivityParam.ACTIVITY_PARAM_0.name(), petitionTemplateKey);
            if (etiquetaOptions != null) {
                // The EditMode ordinal is keyed by the class's canonical name rather than by an
                // ActivityParam. The receiver must look it up under that name, and renaming or
                // moving EditMode changes the key.
                intent.putExtra(EditMode.class.getCanonicalName(), etiquetaOptions.ordinal());
            }
            // Offset lines are attached only when CollectionUtils reports the list as non-empty,
            // and only inside the template branch.
            if (!CollectionUtils.isEmptyList(offsetLines)) {
                intent.putStringArrayListExtra(ActivityParam.ACTIVITY_PARAM_7.name(), offsetLines);
            }
            // With CLEAR_TOP, if a ConfirmPetitionCreationActivity is already in the task, the
            // activities above it are finished and that instance is reused instead of stacking a
            // second one. Only template-based confirmations get this behaviour.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // The patient summary is optional and is omitted rather than stored as null.
        if (patientSummary != null)
            intent.putExtra(ActivityParam.ACTIVITY_PARAM_8.name(), patientSummary);
        if (originUrl != null)
            intent.putExtra(ActivityParam.ACTIVITY_PARAM_9.name(), originUrl);
        // The destination is required here: a null ActivityDestination throws when ordinal() is
        // called, after all the other extras are already set.
        intent.putExtra(ActivityDestination.class.getCanonicalName(), destination.ordinal());
        return intent;
    }

    /**
     * Static factory for PetitionRepresentationActivity in audio-visual mode. booking must be
     * non-null, while a null appointment turns its name and code slots into nulls. Apart from the
     * MediaCategory ordinal near the end, this factory matches the analytics and other-image
     * factories argument for argument.
     */
    public static Intent createAudioVisualMaterialIntent(Context context, Booking booking, Encounter appointment, String url) {
        Navigator navigator = new Navigator(context);
        return navigator.createIntent(
                PetitionRepresentationActivity.class,
                false,
                booking.getKey2(),
                appointment == null ? null : appointment.getName(),
                booking.getId(),
                appointment == null ? null : appointment.getCode(),
                url,
                null,
                null,
                null,
                null,
                null,
                MediaCategory.AUDIO_VISUAL_MATERIAL.ordinal(),
                null
        );
    }

    /**
     * Static factory for MedicalReportActivity. showMenu is a ReportMode whose ordinal is passed,
     * so it must be non-null even though the appointment may be null.
     */
    public static Intent createMedicalReportIntent(Context context, Booking booking, Encounter appointment, String url, ReportDispatcher.ReportMode showMenu) {
        Navigator navigator = new Navigator(context);
        return navigator.createIntent(
                MedicalReportActivity.class,
                false,
                booking.getKey2(),
                appointment == null ? null : appointment.getName(),
                booking.getId(),
                appointment == null ? null : appointment.getCode(),
                url,
                null,
                null,
                null,
                showMenu.ordinal(),
                null
        );
    }

    /**
     * Static factory for MedicalNoteActivity. A null section is sent as 0, which is the same value
     * as the first MedicalSection constant's ordinal, so the receiver cannot tell "no section"
     * from that constant. A null destination, by contrast, is sent as a null slot.
     */
    public static Intent createMedicalNoteIntent(Context context, Booking booking, Encounter appointment, String url, String formName, MedicalSection section, ActivityDestination activityDestination) {
        Navigator navigator = new Navigator(context);
        return navigator.createIntent(
                MedicalNoteActivity.class,
                false,
                booking.getKey2(),
                appointment == null ? null : appointment.getName(),
                booking.getId(),
                appointment == null ? null : appointment.getCode(),
                url,
                formName,
                activityDestination == null ? null : activityDestination.ordinal(),
                section == null ? 0 : section.ordinal()
        );
    }

    /**
     * Static factory for MedicalFormActivity. Unlike createMedicalNoteIntent, it calls ordinal()
     * on the destination directly, so a null ActivityDestination throws here. showMenu goes in the
     * final slot as a plain boolean.
     */
    public static Intent createMedicalFormIntent(Context context, Booking booking, Encounter appointment, String url, boolean showMenu, ActivityDestination activityDestination) {
        Navigator navigator = new Navigator(context);
        return navigator.createIntent(
                MedicalFormActivity.class,
                false,
                booking.getKey2(),
                appointment == null ? null : appointment.getName(),
                booking.getId(),
                appointment == null ? null : appointment.getCode(),
                url,
                null,
                activityDestination.ordinal(),
                null,
                null,
                showMenu
        );
    }

    /**
     * Static factory for the analytics view of PetitionRepresentationActivity. onDocumentClosed
     * launches the same arguments through the instance navigator instead of building an intent.
     */
    public static Intent createMedicalAnalyticsIntent(Context context, Booking booking, Encounter appointment, String url) {
        Navigator navigator = new Navigator(context);
        return navigator.createIntent(
                PetitionRepresentationActivity.class,
                false,
                booking.getKey2(),
                appointment == null ? null : appointment.getName(),
                booking.getId(),
                appointment == null ? null : appointment.getCode(),
                url,
                null,
                null,
                null,
                null,
                null,
                MediaCategory.MEDICAL_ANALYTICS.ordinal(),
                null
        );
    }

    /**
     * Static factory for the other-image-and-report view. It is used by onFolderOpened and,
     * through it, by onPageShown.
     */
    public static Intent createOtherImageReportIntent(Context context, Booking booking, Encounter appointment, String url) {
        Navigator navigator = new Navigator(context);
        return navigator.createIntent(
                PetitionRepresentationActivity.class,
                false,
                booking.getKey2(),
                appointment == null ? null : appointment.getName(),
                booking.getId(),
                appointment == null ? null : appointment.getCode(),
                url,
                null,
                null,
                null,
                null,
                null,
                MediaCategory.OTHER_IMAGE_AND_REPORT_MEDICAL_OBJECT.ordinal(),
                null
        );
    }
    
    /**
     * Restarts the app at LauncherActivity. NEW_TASK together with CLEAR_TASK removes every
     * activity in the current task, host included, so Back cannot return to any earlier screen
     * even though finish() is never called here.
     */
    @Override
    public void onAutoSyncChanged(boolean showSessionRevalidationMessage) {
        Intent intent = new Intent(this.activity, LauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The boolean is keyed by SESSION_REVALIDATION_MESSAGE, the same key openLogin uses, so
        // launcher and login read the flag under one name.
        intent.putExtra(ActivityParam.SESSION_REVALIDATION_MESSAGE.name(), showSessionRevalidationMessage);
        this.activity.startActivity(intent);
    }

    /**
     * Opens WebViewActivity for a result under DEFAULT_BARCODE_SCAN_CODE. openWebView,
     * openWebViewWithTitle and onSettingsChanged use the same code, so a result handler cannot
     * tell these launches apart by request code alone.
     */
    @Override
    public void onAccountCreated(String accountName, String message, EpisodeReference reference, Dimensions dimensions) {
        navigator.navigateForResult(
                WebViewActivity.class,
                ActivityRequestCode.DEFAULT_BARCODE_SCAN_CODE.getCode(),
                accountName,
                new PayloadParcelable(dimensions),
                null,
                false,
                true,
                true,
                new ParcelableEpisode(reference),
                null,
                message
        );
    }

    /**
     * Shows the nursing workplan panel with the menu not selected and no URL, by reusing
     * onItemRenamed.
     */
    @Override
    public void onAccountUpdated(String itemKey, String message, EpisodeReference reference) {
        onItemRenamed(itemKey, message, reference, false, null);
    }

    /**
     * Hands off to PatientFilterActivity's own static launcher, which builds its own intent and
     * uses the caller's ActivityResultLauncher.
     */
    @Override
    public void onAuthRequested(ActivityResultLauncher actionCallback, Context context, FormField formField, String filterId, String title) {
        PatientFilterActivity.launch(actionCallback, context, formField, filterId, title);
    }

    /**
     * Launches the confirmation screen as a classic startActivityForResult under
     * SHOW_FILL_SELECTED_PETITION_ELEMENT_LIST, so the result arrives in the host's
     * onActivityResult. The arguments reach buildConfirmPetitionIntent strictly by position.
     */
    @Override
    public void onBatchCompleted(String panelName, String patientKey, String episodeIds, String originUrl, String petitionTemplateKey, String petitionTemplateUrl, Dimensions dimensions, ArrayList<String> offsetLines, EditMode etiquetaOptions, ActivityDestination destination, PatientSummary patientSummary, EntryMode entryMode) {
        this.activity.startActivityForResult(buildConfirmPetitionIntent(panelName, patientKey, episodeIds, originUrl, petitionTemplateKey, petitionTemplateUrl, dimensions, offsetLines, etiquetaOptions, destination, patientSummary, entryMode), ActivityRequestCode.SHOW_FILL_SELECTED_PETITION_ELEMENT_LIST.getCode());
    }

    /**
     * Sends the user to login without the session-expired message and finishes the host, because
     * openLogin always finishes.
     */
    @Override
    public void onCancel() {
        openLogin(false);
    }

    /**
     * Prescription confirmation always opens with EntryMode.MANUAL, whatever mode started the
     * flow. The destination is dereferenced, so it must be non-null.
     */
    @Override
    public void onConflictDetected(String patientKey, String episodeIds, String creatorUserId, String processId, ActivityDestination activityDestination) {
        navigator.navigateForResult(
                PrescriptionConfirmationActivity.class,
                ActivityRequestCode.SHOW_PRESCRIPTION_CREATION_CONFIRMATION.getCode(),
                activityDestination.ordinal(),
                patientKey,
                episodeIds,
                processId,
                creatorUserId,
                EntryMode.MANUAL.ordinal()
        );
    }

    /**
     * Built by hand and launched through the caller's launcher, so the filter result returns to
     * that launcher's callback and not to onActivityResult.
     */
    @Override
    public void onDeviceRegistered(ActivityResultLauncher callback, String title, FormField formField) {
        Intent intent = new Intent(this.activity, ConversationFilterActivity.class);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), title);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), new ItemParcel(formField));
        callback.launch(intent);
    }

    /**
     * Opens the surgery checklist for a result under INTENT_SURGERY_CHECK_LIST_FORM, passing only
     * keys and the origin URL.
     */
    @Override
    public void onDeviceUnregistered(String patientKey, String episodeIds, String originUrl) {
        navigator.navigateForResult(
                SurgeryCheckListFormActivity.class,
                ActivityRequestCode.INTENT_SURGERY_CHECK_LIST_FORM.getCode(),
                patientKey,
                episodeIds,
                originUrl
        );
    }

    /**
     * Navigates without a result to the analytics view, with the same argument list
     * createMedicalAnalyticsIntent produces. Booking must be non-null; a null appointment gives
     * null name and code slots.
     */
    @Override
    public void onDocumentClosed(Booking booking, Encounter appointment, String url) {
        navigator.navigate(
                PetitionRepresentationActivity.class,
                false,
                booking.getKey2(),
                appointment == null ? null : appointment.getName(),
                booking.getId(),
                appointment == null ? null : appointment.getCode(),
                url,
                null,
                null,
                null,
                null,
                null,
                MediaCategory.MEDICAL_ANALYTICS.ordinal(),
                null
        );
    }

    /**
     * Starts the report intent directly, with no request code, so nothing comes back to the host.
     */
    @Override
    public void onDocumentOpened(Booking booking, Encounter appointment, String url, ReportDispatcher.ReportMode showMenu) {
        this.activity.startActivity(createMedicalReportIntent(this.activity, booking, appointment, url, showMenu));
    }

    /**
     * The route screen opens for a result under MEDICAL_ROUTE, with a null URL slot before the
     * entry-mode ordinal. onItemMoved opens the same screen without a result and with a
     * destination ordinal instead.
     */
    @Override
    public void onDocumentSaved(Booking booking, Encounter appointment, EntryMode entryMode) {
        // appointment must be non-null here, unlike the null-tolerant methods that take an
        // Encounter.
        navigator.navigateForResult(
                MedicalRouteActivity.class,
                ActivityRequestCode.MEDICAL_ROUTE.getCode(),
                booking.getKey2(),
                appointment.getName(),
                booking.getId(),
                appointment.getCode(),
                null,
                entryMode.ordinal()
        );
    }
    
    /**
     * Wraps the form field in an ItemParcel so it can travel as an extra. The episode name follows
     * the origin URL in the argument order, not the parameter order.
     */
    @Override
    public void onErrorOccurred(String patientKey, String episodeIds, String episodeName, String originUrl, FormField formField) {
        navigator.navigate(MedicalProgressListActivity.class, patientKey, episodeIds, originUrl, episodeName, new ItemParcel(formField));
    }

    /**
     * Launches the create-form intent through the caller's launcher with openDirectly set, no
     * origin URL and MANUAL entry. closeForm and the failure-message flag are false.
     */
    @Override
    public void onFileDownloaded(String petitionName, String petitionFile, String patientKey, String episodeIds, SurgeryCase surgeryCase, String petitionTemplateUrl, ActivityDestination activityDestination, ActivityResultLauncher callback) {
        callback.launch(buildCreateMedicalFormIntent(petitionName, petitionFile, patientKey, episodeIds, surgeryCase, null, false, true, false, petitionTemplateUrl, false, activityDestination, EntryMode.MANUAL, false, ""));
    }

    /**
     * Forwards to onItemSynced with read-only set and closeForm off, taking name and code from a
     * non-null appointment. The caller's launcher, when non-null, receives the result.
     */
    @Override
    public void onFileUploaded(Booking booking, Encounter appointment, SurgeryCase surgeryCase, String petitionFile, String patientKey, ActivityDestination activityDestination, EntryMode entryMode, ActivityResultLauncher callback) {
        onItemSynced(booking.getKey2(), appointment.getName(), booking.getId(), appointment.getCode(), surgeryCase, false, petitionFile, true, activityDestination, entryMode, false, patientKey, callback);
    }

    /**
     * Unpacks the consent entry's key and label into the last two slots of onItemCopied. The
     * appointment may be null here, but consentEntry must not be.
     */
    @Override
    public void onFolderClosed(Booking booking, Encounter appointment, ConsentEntry consentEntry) {
        onItemCopied(booking.getKey2(), appointment == null ? null : appointment.getName(), booking.getId(), appointment == null ? null : appointment.getCode(), consentEntry.getKey(), consentEntry.getLabel());
    }

    /**
     * Starts the other-image intent with no request code, so there is no result.
     */
    @Override
    public void onFolderOpened(Booking booking, Encounter appointment, String url) {
        this.activity.startActivity(createOtherImageReportIntent(this.activity, booking, appointment, url));
    }

    /**
     * Opens PetitionRepresentationActivity in informed-consent mode. Unlike the other categories,
     * originUrl is sent in the last slot, which is null in the other calls.
     */
    @Override
    public void onItemCopied(String parentKey, String itemKey, String itemName, String itemType, String parcelableDimensions, String originUrl) {
        navigator.navigate(
                PetitionRepresentationActivity.class,
                false,
                parentKey,
                itemKey,
                itemName,
                itemType,
                parcelableDimensions,
                null,
                null,
                null,
                null,
                null,
                MediaCategory.INFORMED_CONSENT.ordinal(),
                originUrl
        );
    }

    /**
     * Same as openBarcodeScannerWithPage with page fixed at 0, so the scanner starts on its first
     * page.
     */
    @Override
    public void onItemCreated(FormField formField, Dimensions dimensions, int mode, HashMap<String, String> bundle, boolean exitConfirmation, ActivityResultLauncher actionCallback) {
        this.openBarcodeScannerWithPage(formField, dimensions, mode, 0, bundle, exitConfirmation, actionCallback);
    }

    /**
     * Opens EditPrescriptionActivity under SHOW_PRESCRIPTION_CREATION_CONFIRMATION, the same
     * request code onConflictDetected uses. A result handler keyed on that code therefore receives
     * both edits and confirmations.
     */
    @Override
    public void onItemDeleted(String parentKey, String itemKey, String itemName, String itemType, String originUrl, boolean adaptionsByHeader, ActivityDestination activityDestination) {
        navigator.navigateForResult(
                EditPrescriptionActivity.class,
                ActivityRequestCode.SHOW_PRESCRIPTION_CREATION_CONFIRMATION.getCode(),
                activityDestination.ordinal(),
                parentKey,
                itemKey,
                itemType,
                itemName,
                originUrl,
                adaptionsByHeader
        );
    }

    /**
     * Plain navigation with no result, unlike onDocumentSaved. Booking, appointment, destination
     * and entryMode are all dereferenced, so none may be null.
     */
    @Override
    public void onItemMoved(Booking booking, Encounter appointment, ActivityDestination activityDestination, EntryMode entryMode) {
        navigator.navigate(
                MedicalRouteActivity.class,
                booking.getKey2(),
                appointment.getName(),
                booking.getId(),
                appointment.getCode(),
                activityDestination.ordinal(),
                entryMode.ordinal());
    }

    /**
     * Each EpisodeReference is wrapped in a ParcelableEpisode before it goes into an intent; the
     * same wrapping appears in openMedicalDischarge, openNewNote and onSearchResult.
     */
    @Override
    public void onItemRenamed(String itemKey, String itemName, EpisodeReference episode, boolean menuSelected, String url) {
        navigator.navigate(
                NursingWorkplanTaskPanelActivity.class,
                itemKey,
                itemName,
                new ParcelableEpisode(episode),
                menuSelected,
                url
        );
    }

    /**
     * Builds through the static factory with the host as Context and starts it without a request
     * code.
     */
    @Override
    public void onItemShared(Booking booking, Encounter appointment, String url, boolean showMenu, ActivityDestination activityDestination) {
        Intent intent = createMedicalFormIntent(activity, booking, appointment, url, showMenu, activityDestination);
        this.activity.startActivity(intent);
    }

    /**
     * Central create-form launch that onFileUploaded, onPropertiesUpdated and onThumbnailReady
     * feed. openDirectly is always false on this path. The arguments reach the builder by
     * position, so its signature decides which value lands in which slot.
     */
    @Override
    public void onItemSynced(String petitionName, String petitionFile, String patientKey, String episodeIds, SurgeryCase surgeryCase, boolean ehrMenuDependentEpisodes, String originUrl, boolean readOnly, ActivityDestination activityDestination, EntryMode entryMode, boolean closeForm, String createPetition, ActivityResultLauncher callback) {
        Intent intent = buildCreateMedicalFormIntent(petitionName, petitionFile, patientKey, episodeIds, surgeryCase, null, false, false, ehrMenuDependentEpisodes, originUrl, readOnly, activityDestination, entryMode, closeForm, createPetition);
        // A non-null launcher wins and delivers the result to its registered callback. Otherwise
        // the host's onActivityResult gets the result under INTENT_DEPENDENT_FORM.
        if (callback != null) {
            callback.launch(intent);
        } else {
            this.activity.startActivityForResult(intent, ActivityRequestCode.INTENT_DEPENDENT_FORM.getCode());
        }
    }

    /**
     * Opens the camera without a result, using the appointment's display name rather than its
     * name. The action is CREATE_PHOTO only when a URL is given. A null URL leaves the action
     * null, which openCameraActivity sends as -1.
     */
    @Override
    public void onItemUpdated(Booking booking, Encounter appointment, String url, String petitionName, boolean readOnly) {
        openCameraActivity(booking.getKey2(), appointment == null ? null : appointment.getDisplayName(), booking.getId(), appointment == null ? null : appointment.getCode(), url, petitionName, readOnly, url != null ? PhotoAction.CREATE_PHOTO : null);
    }

    /**
     * Opens CreatePetitionActivity for a result under INTENT_EDIT_FROM. The appointment is
     * dereferenced here, while onSessionRestored passes a null name and only an episode code on
     * the same request code.
     */
    @Override
    public void onItemsUpdated(Booking booking, Encounter appointment, Dimensions dimensions, String url, String petitionName, ActivityDestination activityDestination, ArrayList<String> offsetLines, PatientSummary patientSummary, EntryMode entryMode) {
        navigator.navigateForResult(
                CreatePetitionActivity.class,
                ActivityRequestCode.INTENT_EDIT_FROM.getCode(),
                activityDestination.ordinal(),
                new PayloadParcelable(dimensions),
                booking.getId(),
                appointment.getName(),
                appointment.getCode(),
                petitionName,
                booking.getKey2(),
                offsetLines,
                patientSummary,
                url,
                entryMode.ordinal()
        );
    }

    /**
     * Opens consent signing under SIGN_CONSENT. The signature state travels as an ordinal and must
     * be non-null, while a null appointment gives null name and code slots.
     */
    @Override
    public void onLinkCreated(Booking booking, Encounter appointment, String url, SignatureState signatureState, String patientName) {
        navigator.navigateForResult(
                ConsentSigningActivity.class,
                ActivityRequestCode.SIGN_CONSENT.getCode(),
                booking.getKey2(),
                appointment == null ? null : appointment.getName(),
                booking.getId(),
                appointment == null ? null : appointment.getCode(),
                url,
                signatureState.ordinal(),
                patientName
        );
    }

    /**
     * Sends the choices and an optional choice-to-dosage map to the additive selector through the
     * caller's launcher.
     */
    @Override
    public void onListLoaded(Dimensions dimensions, List<Choice> list, Map<Choice, Choice.Dosage> bundle, ActivityResultLauncher actionCallback, FormField formField) {
        PayloadParcelable payloadParcelable = new PayloadParcelable(dimensions);
        Intent intent = new Intent(this.activity, SelectMixtureAdditivesActivity.class);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), payloadParcelable);
        // The list is copied into a new ArrayList for putParcelableArrayListExtra. A null list
        // throws here, before anything is launched.
        intent.putParcelableArrayListExtra(ActivityParam.ACTIVITY_PARAM_2.name(), new ArrayList<>(list));
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_3.name(), new ItemParcel(formField));
        // The map is split into parallel lists of keys and values under the two canonical class
        // names. The receiver can pair them by index only because both lists are read back to back
        // from the same unchanged map.
        if (bundle != null) {
            intent.putParcelableArrayListExtra(Choice.class.getCanonicalName(), new ArrayList<>(bundle.keySet()));
            intent.putParcelableArrayListExtra(Choice.Dosage.class.getCanonicalName(), new ArrayList<>(bundle.values()));
        }
        actionCallback.launch(intent);
    }

    /**
     * Opens the interconsultation response for a result under INTERCONSULTATION_ANSWERED, passing
     * only the two keys.
     */
    @Override
    public void onConnectionFailed(String patientKey, String episodeIds) {
        navigator.navigateForResult(
                InterconsultationResponseActivity.class,
                ActivityRequestCode.INTERCONSULTATION_ANSWERED.getCode(),
                patientKey,
                episodeIds
        );
    }

    /**
     * The allergies screen always gets the booking extras. Appointment name and code are added
     * only for a non-null appointment, so the receiver sees absent extras rather than nulls.
     */
    @Override
    public void onMetadataLoaded(Booking booking, Encounter appointment, ActivityResultLauncher actionCallback) {
        Intent intent = new Intent(this.activity, AllergiesActivity.class);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), booking.getKey2());
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), booking.getId());
        if (appointment != null) {
            intent.putExtra(ActivityParam.ACTIVITY_PARAM_3.name(), appointment.getName());
            intent.putExtra(ActivityParam.ACTIVITY_PARAM_4.name(), appointment.getCode());
        }
        actionCallback.launch(intent);
    }

    /**
     * Opens the camera in CREATE_VIDEO mode with no type or episode IDs and editing allowed.
     * onProxyStarted forwards here.
     */
    @Override
    public void onNotificationShown(String parentKey, String episodeName, String itemKey, String itemName) {
        openCameraActivity(parentKey, episodeName, itemKey, itemName, null, null, false, PhotoAction.CREATE_VIDEO);
    }

    /**
     * Analytics view started without a request code from the static factory's intent.
     */
    @Override
    public void onPageLoaded(Booking booking, Encounter appointment, String url) {
        activity.startActivity(createMedicalAnalyticsIntent(this.activity, booking, appointment, url));
    }

    /**
     * Audio-visual view started without a request code. Booking must be non-null.
     */
    @Override
    public void onPageRemoved(Booking booking, Encounter appointment, String url) {
        this.activity.startActivity(createAudioVisualMaterialIntent(this.activity, booking, appointment, url));
    }

    /**
     * Starts VideoViewActivity at the given position, with no result expected.
     */
    @Override
    public void onPermissionChanged(String url, int position, FormField formField) {
        Intent intent = new Intent(this.activity, VideoViewActivity.class);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), url);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), position);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_3.name(), new ItemParcel(formField));
        this.activity.startActivity(intent);
    }

    /**
     * Passes the prescription ID as the last argument. Booking, appointment and prescription are
     * all dereferenced, so none may be null.
     */
    @Override
    public void onPreviewReady(Booking booking, Encounter appointment, PrescriptionOrder prescription) {
        navigator.navigate(
                MedicalPrescriptionActivity.class,
                booking.getKey2(),
                appointment.getName(),
                booking.getId(),
                appointment.getCode(),
                prescription.getId()
        );
    }

    /**
     * Camera for a result through the caller's launcher. A null action becomes the -1 sentinel,
     * not an ordinal. The caption hint comes from the tap_to_add_caption resource, and the last
     * flag is false here, while openCameraActivity passes true.
     */
    @Override
    public void onProgressChanged(String episodeKey, String petitionFile, String patientKey, String episodeIds, PhotoAction action, ActivityResultLauncher actionCallback) {
        navigator.navigateWithCallback(
                actionCallback,
                CameraActionsActivity.class,
                patientKey,
                episodeKey,
                petitionFile,
                episodeIds,
                null,
                null,
                null,
                true,
                action == null ? -1 : action.ordinal(),
                activity.getString(R.string.tap_to_add_caption),
                false
        );
    }

    /**
     * Forwards to onItemSynced with a null launcher, so the form opens through
     * startActivityForResult with INTENT_DEPENDENT_FORM and read-only set.
     */
    @Override
    public void onPropertiesUpdated(Booking booking, Encounter appointment, SurgeryCase surgeryCase, String url, String petitionName, ActivityDestination activityDestination, EntryMode entryMode) {
        onItemSynced(booking.getKey2(), appointment.getName(), booking.getId(), appointment.getCode(), surgeryCase, false, url, true, activityDestination, entryMode, false, petitionName, null);
    }

    /**
     * Hand-built intent launched through the caller's launcher, so the result returns to that
     * launcher's callback.
     */
    @Override
    public void onQueueUpdated(ActivityResultLauncher actionCallback, String patientKey, String episodeIds) {
        Intent intent = new Intent(this.activity, OtherPatientTasksActivity.class);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), patientKey);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), episodeIds);
        actionCallback.launch(intent);
    }

    /**
     * Starts the note intent without a request code. A null section and a null destination are
     * allowed by the factory.
     */
    @Override
    public void onRefreshCompleted(Booking booking, Encounter appointment, String url, String formName, MedicalSection medicalSection, ActivityDestination activityDestination) {
        this.activity.startActivity(createMedicalNoteIntent(this.activity, booking, appointment, url, formName, medicalSection, activityDestination));
    }

    /**
     * Opens the analytics detail without a result. A null appointment gives null name and code
     * slots.
     */
    @Override
    public void onRefreshStarted(Booking booking, Encounter appointment, String url) {
        navigator.navigate(
                AnalyticsDetailActivity.class,
                booking.getKey2(),
                appointment == null ? null : appointment.getName(),
                booking.getId(),
                appointment == null ? null : appointment.getCode(),
                url
        );
    }

    /**
     * Turns a consent entry into a signing launch, mapping key to URL, state to signature state
     * and label to patient name.
     */
    @Override
    public void onSearchCompleted(Booking booking, Encounter appointment, ConsentEntry consentEntry) {
        onLinkCreated(booking, appointment, consentEntry.getKey(), consentEntry.getState(), consentEntry.getLabel());
    }

    /**
     * Only the episode, task, position and taskId are forwarded. The episode and task are wrapped
     * in their parcel types before launch.
     */
    @Override
    public void onSearchResult(String title, EpisodeReference episode, NursingTask patient, int position, String url, Dimensions dimensions, String taskId) {
        navigator.navigate(
                WorkPlanTaskConfirmationActivity.class,
                new ParcelableEpisode(episode),
                new PatientParcel(patient),
                position,
                taskId
        );
    }

    /**
     * Hand-builds the administration-hours selector for the caller's launcher.
     */
    @Override
    public void onSessionExpired(Dimensions dimensions, boolean ehrMenuDependentEpisodes, String url, List choices, ActivityResultLauncher actionCallback, FormField formField) {
        Intent intent = new Intent(this.activity, SelectPrescriptionAdministrationHoursActivity.class);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), new PayloadParcelable(dimensions));
        // The raw List is cast to ArrayList, so choices must actually be an ArrayList at runtime
        // or a ClassCastException is thrown before launch.
        intent.putParcelableArrayListExtra(ActivityParam.ACTIVITY_PARAM_2.name(), (ArrayList) choices);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_3.name(), ehrMenuDependentEpisodes);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_4.name(), url);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_5.name(), new ItemParcel(formField));
        actionCallback.launch(intent);
    }

    /**
     * Same screen and request code as onItemsUpdated, but with no appointment name, no offset
     * lines and MANUAL entry fixed.
     */
    @Override
    public void onSessionRestored(Booking booking, String episodeCode, Dimensions dimensions, String url, String petitionName, ActivityDestination activityDestination, PatientSummary patientSummary) {
        navigator.navigateForResult(
                CreatePetitionActivity.class,
                ActivityRequestCode.INTENT_EDIT_FROM.getCode(),
                activityDestination.ordinal(),
                new PayloadParcelable(dimensions),
                booking.getId(),
                null,
                episodeCode,
                petitionName,
                booking.getKey2(),
                null,
                patientSummary,
                url,
                EntryMode.MANUAL.ordinal()
        );
    }

    /**
     * WebView for a result under DEFAULT_BARCODE_SCAN_CODE. Unlike onAccountCreated, it forwards
     * mode, flags and the dependent-episodes flag, and leaves the final title slot null.
     */
    @Override
    public void onSettingsChanged(String url, Dimensions dimensions, int mode, boolean exitConfirmation, boolean showHeader, boolean createPetition, EpisodeReference episode, boolean ehrMenuDependentEpisodes) {
        navigator.navigateForResult(
                WebViewActivity.class,
                ActivityRequestCode.DEFAULT_BARCODE_SCAN_CODE.getCode(),
                url,
                new PayloadParcelable(dimensions),
                mode,
                exitConfirmation,
                showHeader,
                createPetition,
                new ParcelableEpisode(episode),
                ehrMenuDependentEpisodes,
                null
        );
    }

    /**
     * Camera for a result through the caller's launcher. A null action becomes -1, filePath fills
     * the slot the other camera calls use for the caption, and the last flag is true.
     */
    @Override
    public void onSignInCompleted(ActivityResultLauncher callback, String episodeKey, String patientKey, String name, String code, String filePath, String url, boolean readOnly, PhotoAction action) {
        navigator.navigateWithCallback(
                callback,
                CameraActionsActivity.class,
                name,
                episodeKey,
                patientKey,
                code,
                null,
                null,
                url,
                readOnly,
                action == null ? -1 : action.ordinal(),
                filePath,
                true
        );
    }

    /**
     * Hand-built HospAttTaskActivity launch through the caller's launcher, passing the name and
     * position.
     */
    @Override
    public void onSignInFailed(ActivityResultLauncher callback, String name, int position) {
        Intent intent = new Intent(this.activity, HospAttTaskActivity.class);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), name);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), position);
        callback.launch(intent);
    }

    /**
     * Finishes the host without setting a result, so an activity waiting on it receives
     * RESULT_CANCELED unless a result was set earlier.
     */
    @Override
    public void onStart() {
        this.activity.finish();
    }

    @Override
    public void onStatusChanged(String filterKey, String title, ServiceCategory dischargeState, FormField formField) {
        navigator.navigateForResult(
                SeparateListOfPatientFilterByElementsActivity.class,
                ActivityRequestCode.SHOW_PATIENT_FILTER_ACTIVITY.getCode(),
                title,
                filterKey,
                dischargeState.ordinal(),
                new ItemParcel(formField)
        );
    }

    /**
     * Reports success and then closes. setResult must come before finish for the caller to see
     * RESULT_OK.
     */
    @Override
    public void onStop() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * Same scanner intent as openBarcodeScannerWithPage, plus the position under ACTIVITY_PARAM_5.
     */
    @Override
    public void onTransferStarted(FormField formField, Dimensions dimensions, int mode, int page, HashMap<String, String> bundle, boolean exitConfirmation, int position, ActivityResultLauncher callback) {
        Intent intent = new Intent(this.activity, BarcodeScannerActivity.class);
        if (dimensions != null)
            intent.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), new PayloadParcelable(dimensions));
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), mode);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_3.name(), page);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_4.name(), exitConfirmation);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_5.name(), position);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_6.name(), new ItemParcel(formField));
        if (bundle != null) {
            // Bundle entries are copied after the fixed extras under their own keys. A key equal
            // to an ActivityParam name therefore overwrites the value set above it, for example a
            // "ACTIVITY_PARAM_3" entry replaces the page.
            for (String key : bundle.keySet()) {
                intent.putExtra(key, bundle.get(key));
            }
        }
        callback.launch(intent);
    }

    /**
     * Forwards to onItemSynced with MANUAL entry, not read-only, an empty petition value and no
     * launcher, so the host's onActivityResult receives the result.
     */
    @Override
    public void onThumbnailReady(Booking booking, Encounter appointment, SurgeryCase surgeryCase, ActivityDestination activityDestination) {
        onItemSynced(booking.getKey2(), appointment.getName(), booking.getId(), appointment.getCode(), surgeryCase, false, null, false, activityDestination, EntryMode.MANUAL, false, "", null);
    }

    /**
     * Always uses MANUAL entry and startActivityForResult with INTENT_DEPENDENT_FORM. openDirectly
     * and the failure-message flag are false.
     */
    @Override
    public void onUpdateAvailable(String petitionName, String petitionFile, String patientKey, String episodeIds, SurgeryCase surgeryCase, String originUrl, boolean ehrMenuDependentEpisodes, boolean readOnly, String createPetition, boolean closeForm, ActivityDestination activityDestination) {
        Intent intent = buildCreateMedicalFormIntent(petitionName, petitionFile, patientKey, episodeIds, surgeryCase, originUrl, ehrMenuDependentEpisodes, false, readOnly, createPetition, closeForm, activityDestination, EntryMode.MANUAL, false, "");
        this.activity.startActivityForResult(intent, ActivityRequestCode.INTENT_DEPENDENT_FORM.getCode());
    }

    /**
     * Restarts at LauncherActivity in a cleared task, like onAutoSyncChanged, carrying the launch
     * flag and any extra bundle.
     */
    @Override
    public void onBundleReceived(boolean launchFlag, Bundle bundle) {
        Intent intent = new Intent(this.activity, LauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), launchFlag);
        // putExtras runs after ACTIVITY_PARAM_1 is set, so a bundle containing that key replaces
        // launchFlag.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.activity.startActivity(intent);
    }

    /**
     * Shortcut to onItemsUpdated with EntryMode.MANUAL fixed.
     */
    public void openEditPetitionManual(Booking booking, Encounter appointment, Dimensions dimensions, String url, String petitionName, ActivityDestination activityDestination, ArrayList<String> offsetLines, PatientSummary patientSummary) {
        onItemsUpdated(booking, appointment, dimensions, url, petitionName, activityDestination, offsetLines, patientSummary, EntryMode.MANUAL);
    }

    /**
     * If the host already is the destination, finishing it returns to the previous screen.
     * Otherwise the destination is started with CLEAR_TOP, which reuses an existing instance lower
     * in the task. A null destination throws.
     */
    public void navigateToActivity(ActivityDestination destination) {
        if (this.activity.getClass() == destination.getActivityClass()) {
            this.activity.finish();
        } else {
            Intent intent = new Intent(this.activity, destination.getActivityClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
        }
    }

    /**
     * A null destination finishes the host without a result. If the host is the destination, the
     * map is returned as RESULT_OK extras. For example, {"id": "7"} becomes a String extra "id" =
     * "7". Otherwise the map is ignored and the destination opens with CLEAR_TOP, while the host
     * stays open.
     */
    public void navigateToActivityWithResult(Map<String, String> map, ActivityDestination destination) {
        if (destination == null) {
            this.activity.finish();
            return;
        }
        if (this.activity.getClass() == destination.getActivityClass()) {
            Intent intent = new Intent();
            for (String key : map.keySet()) {
                intent.putExtra(key, map.get(key));
            }
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        } else {
            Intent intent = new Intent(this.activity, destination.getActivityClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
        }
    }

    /**
     * Hand-built scanner launch through the caller's launcher. Dimensions are optional here, and
     * no position extra is set.
     */
    public void openBarcodeScannerWithPage(FormField formField, Dimensions dimensions, int mode, int page, HashMap<String, String> bundle, boolean exitConfirmation, ActivityResultLauncher callback) {
        Intent intent = new Intent(this.activity, BarcodeScannerActivity.class);
        if (dimensions != null)
            intent.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), new PayloadParcelable(dimensions));
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), mode);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_3.name(), page);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_4.name(), exitConfirmation);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_6.name(), new ItemParcel(formField));
        // Caller-supplied bundle entries are added after the fixed extras and override any of them
        // that share a key.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                intent.putExtra(key, bundle.get(key));
            }
        }
        callback.launch(intent);
    }

    /**
     * Camera launch without a result. Callers pass patientKey first, but name goes first in the
     * argument list, so the parameter order does not match the slot order. A null action becomes
     * -1, and the caption hint is read from resources on every call.
     */
    public void openCameraActivity(String patientKey, String episodeName, String name, String episodeCode, String type, String episodeIds, boolean readOnly, PhotoAction action) {
        navigator.navigate(
                CameraActionsActivity.class,
                name,
                patientKey,
                episodeName,
                episodeCode,
                null,
                type,
                episodeIds,
                readOnly,
                action == null ? -1 : action.ordinal(),
                activity.getString(R.string.tap_to_add_caption),
                true
        );
    }

    /**
     * Camera with no type, no episode IDs, editing allowed and no action, so the action slot
     * becomes -1.
     */
    public void openCameraActions(String patientKey, String episodeName, String name, String episodeCode) {
        openCameraActivity(patientKey, episodeName, name, episodeCode, null, null, false, null);
    }

    /**
     * Camera for a result with action fixed at -1 and a null final flag. The slots are filled in a
     * different order from the parameters: episodeCode first and patientKey fifth.
     */
    public void openCameraActivityForResult(ActivityResultLauncher actionCallback, String patientKey, String episodeName, String name, String episodeCode, String type) {
        navigator.navigateWithCallback(
                actionCallback,
                CameraActionsActivity.class,
                episodeCode,
                episodeName,
                name,
                type,
                patientKey,
                null,
                null,
                false,
                -1,
                null
        );
    }

    /**
     * Starts home and then finishes the host, so Back from home does not return here.
     */
    public void openHome() {
        Intent intent = new Intent(this.activity, HomeActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    /**
     * setFlags replaces any flags with CLEAR_TOP only. An existing HomeActivity in the task is
     * brought forward with the screens above it cleared. The host is not finished explicitly.
     */
    public void openHomeClearTop() {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), true);
        activity.startActivity(intent);
    }

    /**
     * Delegates to the detail screen's own static launcher with the caller's launcher and Context.
     */
    public void openFormDocument(ActivityResultLauncher actionCallback, Context context, String patientKey, String episodeIds) {
        InterconsultationDetailActivity.launch(actionCallback, context, patientKey, episodeIds);
    }

    /**
     * Opens login with the revalidation flag and finishes the host. onCancel and, through it,
     * onOpened use this path.
     */
    public void openLogin(boolean showSessionExpiredMessage) {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        intent.putExtra(ActivityParam.SESSION_REVALIDATION_MESSAGE.name(), showSessionExpiredMessage);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    /**
     * Login variant that carries notification data under literal keys.
     */
    public void openLoginWithNotification(boolean showSessionExpiredMessage, Appointment appointment) {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        intent.putExtra(ActivityParam.SESSION_REVALIDATION_MESSAGE.name(), showSessionExpiredMessage);
        if (appointment != null) {
            // When an appointment is given, its owner and provider are dereferenced without
            // checks, so both must be non-null. Location and details are optional below.
            intent.putExtra("externalCenterId", appointment.getOwner().getProvider().getCenterId());
            intent.putExtra("nhc", appointment.getOwner().getProvider().getNhc());
            if (appointment.getOwner().getLocation() != null) {
                // With a location present, its result type must be non-null because its ordinal is
                // taken.
                intent.putExtra("resultType", appointment.getOwner().getLocation().getResultType().ordinal());
                intent.putExtra("resultId", appointment.getOwner().getLocation().getResultId());
            }
            if (appointment.getOwner().getDetails() != null) {
                intent.putExtra("creatorUserId", appointment.getOwner().getDetails().getName());
                intent.putExtra("processId", appointment.getOwner().getDetails().getValue());
            }
            intent.putExtra("notificationType", appointment.getOwner().getNotificationType());
            intent.putExtra("notificationId", appointment.getId());
            // ACTIVITY_PARAM_0 true is set only with the notification extras, so its absence tells
            // login that no notification came in.
            intent.putExtra(ActivityParam.ACTIVITY_PARAM_0.name(), true);
        }
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    /**
     * Opens discharge with startActivityForResult under MEDICAL_DISCHARGE, so the host's
     * onActivityResult receives the outcome.
     */
    public void openMedicalDischarge(EpisodeReference episode) {
        Intent intent = new Intent(this.activity, MedicalDischargeActivity.class);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), new ParcelableEpisode(episode));
        this.activity.startActivityForResult(intent, ActivityRequestCode.MEDICAL_DISCHARGE.getCode());
    }

    /**
     * Template selection without a result. The destination is dereferenced and must be non-null.
     */
    public void openMedicalFormTemplateSelection(String patientKey, String episodeIds, String petitionFile, String petitionTemplateUrl, ActivityDestination activityDestination) {
        navigator.navigate(
                SelectMedicalFormTemplateActivity.class,
                patientKey,
                episodeIds,
                petitionFile,
                petitionTemplateUrl,
                activityDestination.ordinal()
        );
    }

    /**
     * Starts news and finishes the host, like openHome.
     */
    public void openNews() {
        Intent intent = new Intent(this.activity, NewsActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    /**
     * A null destination is sent as a null first slot rather than throwing.
     */
    public void openNewNote(EpisodeReference episode, String patientKey, boolean showCancelConfirmDialog, String title, ActivityDestination activityDestination) {
        navigator.navigate(
                NewNoteActivity.class,
                activityDestination == null ? null : activityDestination.ordinal(),
                new ParcelableEpisode(episode),
                patientKey,
                showCancelConfirmDialog,
                title
        );
    }

    /**
     * Same as openNewNote with a null title.
     */
    public void openNewNoteWithDefaults(EpisodeReference episode, String patientKey, boolean showCancelConfirmDialog, ActivityDestination activityDestination) {
        this.openNewNote(episode, patientKey, showCancelConfirmDialog, null, activityDestination);
    }

    /**
     * The destination ordinal goes last and must be non-null. The episode name follows the origin
     * URL in the argument order.
     */
    public void openNewPrescription(String patientKey, String episodeIds, String episodeName, String originUrl, ActivityDestination activityDestination) {
        navigator.navigate(
                NewPrescriptionActivity.class,
                patientKey,
                episodeIds,
                originUrl,
                episodeName,
                activityDestination.ordinal()
        );
    }

    /**
     * Starts the confirmation without finishing the host, unlike openWhiteListRegistration.
     */
    public void openRegistrationConfirmation(String identifier) {
        Intent intent = new Intent(this.activity, ConfirmRegistrationInWhiteListActivity.class);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), identifier);
        this.activity.startActivity(intent);
    }

    /**
     * Opens element selection for a result under SHOW_FILL_SELECTED_PETITION_ELEMENT_LIST, the
     * request code onBatchCompleted also uses. entryMode must be non-null.
     */
    public void openSelectedPetitionElements(String patientKey, String episodeName, String episodeIds, String colorMode, String petitionFile, String originUrl, Dimensions dimensions, ArrayList<String> offsetLines, EntryMode entryMode, String createPetition) {
        navigator.navigateForResult(
                SelectedPetitionElementsActivity.class,
                ActivityRequestCode.SHOW_FILL_SELECTED_PETITION_ELEMENT_LIST.getCode(),
                new PayloadParcelable(dimensions),
                episodeIds,
                patientKey,
                episodeName,
                colorMode,
                offsetLines,
                originUrl,
                petitionFile,
                entryMode.ordinal(),
                createPetition
        );
    }

    /**
     * WebView with only the name, the dimensions and the second flag set to true. Every other slot
     * is null.
     */
    public void openWebView(String petitionName, Dimensions dimensions) {
        navigator.navigateForResult(
                WebViewActivity.class,
                ActivityRequestCode.DEFAULT_BARCODE_SCAN_CODE.getCode(),
                petitionName,
                new PayloadParcelable(dimensions),
                null,
                true,
                null,
                null,
                null,
                null,
                null
        );
    }

    /**
     * WebView with a mode and a title. The flags are false and true, and the title fills the last
     * slot.
     */
    public void openWebViewWithTitle(String petitionName, String title, int mode, Dimensions dimensions) {
        navigator.navigateForResult(
                WebViewActivity.class,
                ActivityRequestCode.DEFAULT_BARCODE_SCAN_CODE.getCode(),
                petitionName,
                new PayloadParcelable(dimensions),
                mode,
                false,
                true,
                null,
                null,
                null,
                title
        );
    }

    /**
     * Starts the whitelist request and finishes the host.
     */
    public void openWhiteListRegistration() {
        Intent intent = new Intent(this.activity, AskForRegistrationInWhiteListActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    /**
     * Launcher-based twin of onBatchCompleted. The parameters here line up with
     * buildConfirmPetitionIntent one to one, and the result goes to the caller's launcher.
     */
    public void deliverConfirmPetitionCreation(String petitionName, String petitionKey, String patientKey, String episodeIds, String originUrl, String petitionTemplateKey, Dimensions dimensions, ArrayList<String> offsetLines, EditMode etiquetaOptions, ActivityDestination destination, PatientSummary patientSummary, EntryMode entryMode, ActivityResultLauncher callback) {
        callback.launch(buildConfirmPetitionIntent(petitionName, petitionKey, patientKey, episodeIds, originUrl, petitionTemplateKey, dimensions, offsetLines, etiquetaOptions, destination, patientSummary, entryMode));
    }

    // SyncCallbacks names of the same calls.
    @Override
    public void onDimensionsEvent(String petitionName, Dimensions dimensions) {
        // Opens the plain WebView.
        openWebView(petitionName, dimensions);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The enabled flag becomes the session-revalidation flag of the launcher restart.
        onAutoSyncChanged(enabled);
    }

    @Override
    public void onReferenceWithDimensions(String source, String target, EpisodeReference reference, Dimensions dimensions) {
        // Forwards source as the account name and target as the message.
        onAccountCreated(source, target, reference, dimensions);
    }

    @Override
    public void onReferenceEvent(String source, String target, EpisodeReference reference) {
        // Forwards to the nursing panel path with no menu and no URL.
        onAccountUpdated(source, target, reference);
    }

    @Override
    public void onProxyStarted(String parentKey, String episodeName, String itemKey, String itemName) {
        // Forwards to the CREATE_VIDEO camera launch.
        onNotificationShown(parentKey, episodeName, itemKey, itemName);
    }

    @Override
    public void onItemsSelected(Dimensions dimensions, List items, Map values, ActivityResultLauncher callback, FormField field) {
        // Raw List and Map are passed into the typed onListLoaded unchecked, so wrong element
        // types fail only when the lists are built or read.
        onListLoaded(dimensions, items, values, callback, field);
    }

    @Override
    public void onConsentUpdated(Booking booking, Encounter appointment, ConsentEntry entry) {
        // Forwards to the informed-consent view.
        onFolderClosed(booking, appointment, entry);
    }

    @Override
    public void onPageShown(Booking booking, Encounter appointment, String url) {
        // Forwards to the other-image view.
        onFolderOpened(booking, appointment, url);
    }

    @Override
    public void onOpened() {
        // Goes to login without the expired message and finishes the host.
        onCancel();
    }

    @Override
    public void onClosed() {
        // Finishes the host with no result.
        onStart();
    }

    @Override
    public void onCleared() {
        // Finishes the host with RESULT_OK.
        onStop();
    }
}
