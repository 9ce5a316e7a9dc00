package app.prescription2;

import app.login.BaseView;

import java.util.List;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.TreeNode;
import app.model3.Worker;

import app.usecase.MupActionDispatcher;

/** Contract for the medication imputation form view. */
public interface ImputationView extends BaseView {

    /** Displays non-pharmacological episode treatment. */
    void showNonPharmacological(boolean isNonPharmacological);

    /** Displays the given message. */
    void showErrorMessage(String message);

    /** Populates the episode header with center and appointment data. */
    void showEpisodeHeader(Booking center, Encounter appointment, FormField form);

    /** Called when checking a line before adding it fails. */
    void showAddLineError();

    /** Sets whether the episode form fields are editable. */
    void setEpisodeEditable(boolean editable);

    /** Displays the list of imputation lines. */
    void showLines();

    /** Shows a search in progress indicator. */
    void showSearching();

    /** Shows the save result with patient and center IDs. */
    void showSaveResult(String patientId, String admissionId, String centerCode, String centerName);

    /** Refreshes the line list from the adapter. */
    void refreshList();

    /** Updates the line count badge/title. */
    void updateLineCount(int count);

    /** Displays the mixture management dialog. */
    void showMixtureDialog();

    /** Displays the pharmacological view. */
    void showPharmacological(boolean isDefaultReady);

    /** Called when the transcription flow finishes. */
    void onKitNotFound();

    /** Displays the favourite dialog. */
    void showFavouriteDialog();

    /** Displays search results. */
    void showSearchResults(List results);

    /** Shows a line conflict warning with existing lines and new line. */
    void showLineConflict(List lines, TreeNode newLine);

    /** Displays the confirm submit dialog. */
    void showConfirmSubmit(List lines);

    /** Shown when closing while lines are pending or still loading. */
    void showEmptyState();

    /** Displays transcription with item code and reference. */
    void showTranscription(String code, EpisodeReference request);

    /** Shows the kit selection dialog. */
    void showKitSelection(String options, Booking center, String patientId, FormField episode,
                          MupActionDispatcher.DispatchView dispatchView);

    /** Updates toolbar buttons for the current episode state. */
    void updateButtons(boolean isClosed, boolean isProtected, boolean canEdit);

    /** Shows the loaded episode with its settings. */
    void showSummary(Worker settings, FormField episode, Booking center, Encounter appointment);

    /** Hides the loading indicator. */
    void hideProgress();

    /** Shows loaded lines from the server. */
    void showLoadedLines(Booking center, Encounter appointment, List lines);

    /** Shows the search hint state when no query has been entered. */
    void showSearchHint();

    /** Hides the search in-progress indicator. */
    void hideSearching();

    /** Called when the loaded text is empty. */
    void showNoResults();

    /** Displays the protocol selection dialog. */
    void showProtocolDialog();
}
