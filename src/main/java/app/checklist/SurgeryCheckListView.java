/*
 * Contract a surgery checklist screen implements for its caller. It exposes form state:
 * configuration, read-only and signature flags, current session, user profile and online status.
 * It accepts changes to items, sections and entries, and drives screen actions such as signature
 * requests, document loading, summary display, loading and error messages, and finishing the form.
 */
package app.checklist;

import android.app.Dialog;

import java.util.List;

import androidx.activity.result.ActivityResultLauncher;
import app.form.adapter.BaseFieldView;
import app.model3.ActionResponse;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Patient;
import app.model3.Question;
import app.model3.SelectOption;

public interface SurgeryCheckListView {
    Encounter getFormConfig();

    boolean isReadOnly();

    boolean isSignatureRequired();

    /**
     * Returns a raw List, so callers must cast elements themselves, as the predicates in this
     * package do.
     */
    List getAllItems();

    /**
     * Items are addressed by answer id rather than by object.
     */
    void setItemFlag(String answerId, boolean value);

    void setSectionTitle(Question item, String value);

    void setSectionOptions(Question item, StatusListener value);

    /**
     * The launcher is supplied by the caller, so the signature result comes back through it rather
     * than as a return value.
     */
    void requestSignature(FormField field, String imageClickTag, ActivityResultLauncher callback);

    void setEditable(boolean value);

    void showSummary(Booking user, Encounter formField, FormField surgeon, Patient anestheticNurse, List addict,
                     List history, List imageList);

    /**
     * Matches are delivered through the callback instead of a return value.
     */
    void searchItems(String query, String type, ItemsCallback callback);

    Booking getUserProfile();

    void saveNote(String note, String role);

    void setPatientId(String patientId);

    void finishForm();

    void showErrorMessage(String message);

    void showLoading();

    FormField getCurrentSession();

    void markAsFiled(Question currentSection);

    void markAsUnfiled(Question question);

    void clearSelection();

    boolean isEntryValid(Question section, SelectOption value);

    void updateEntry(Question section, SelectOption questionList);

    boolean isOnline();

    ActionResponse findItemById(String answerId);

    void removeItem(ActionResponse answer);

    /**
     * As with requestSignature, the outcome is delivered through the supplied launcher.
     */
    void loadDocument(BaseFieldView fileName, ActivityResultLauncher callback);

    ActionResponse getFirstItem(Question currentSection);

    /**
     * Returns a boolean, so callers learn whether the dialog was dismissed.
     */
    boolean dismissDialog(Dialog signatureDialog);

    List getSectionEntries(Question section);

    void addItemToSection(Question section, ActionResponse itemForName);

    void addEntry(Question section, SelectOption itemForName);

    void removeSection(Question section);

    void resetSection(Question section);
}
