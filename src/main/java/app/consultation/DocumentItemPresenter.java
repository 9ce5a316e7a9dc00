package app.consultation;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.form.ItemFetcher;
import app.login.AuthFlow;
import app.login.PageNavigator;
import app.model3.MedicalRecord;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.MedicalEntry;
import app.model3.MedicalSection;
import app.model3.Submission;
import app.model3.SurgeryCase;
import app.model3.ErrorInfo;
import app.ui2.ActivityDestination;
import app.ui4.ActionDispatcher;
import app.usecase.ResultCallback;
import app.usecase.SingleItemLoader;
import app.util2.DateFormatter;

import com.zenvemex.iycp.R;
import java.sql.Date;

/**
 * Binds an activity to a DocumentView and opens medical entries. bindDocument must run before
 * openDocument, which uses formField, activity, authFlow and actionDispatcher.
 */
public class DocumentItemPresenter {
    private final ResourceProvider resources;
    private final ItemFetcher itemFetcher;
    private final SingleItemLoader singleItemLoader;
    private final SyncCallbacks syncCallbacks;
    private FormField formField;
    private MedicalRecord activity;
    private AuthFlow authFlow;
    private ActionDispatcher actionDispatcher;

    public DocumentItemPresenter(SyncCallbacks syncCallbacks, ResourceProvider resources, ItemFetcher itemFetcher, SingleItemLoader singleItemLoader) {
        this.syncCallbacks = syncCallbacks;
        this.resources = resources;
        this.itemFetcher = itemFetcher;
        this.singleItemLoader = singleItemLoader;
    }

    public void openDocument(MedicalEntry entry, Booking booking, Encounter appointment) {
        // A case is fetched first only when the entry type or section is FORM and the booking can
        // contact the appointment. Otherwise video entries fetch a submission and all other
        // entries open at once.
        if ((entry.getType() != MedicalSection.FORM && entry.getSection() != MedicalSection.FORM) || !booking.canContact(appointment)) {
            if (entry.getType() == MedicalSection.VIDEO) {
                authFlow.getView().showLoading();
                // The submission is looked up by the bound activity's id, not by the entry.
                singleItemLoader.load(formField, activity.getId(), new SingleItemLoader.FetchCallback() {
                    public void handleSubmission(Submission submission) {
                        authFlow.getView().hideProgress();
                        actionDispatcher.open(entry, null, submission);
                    }

                    @Override
                    public void onNotFound() {
                        authFlow.getView().hideProgress();
                        authFlow.getView().showMessage(resources.getString(R.string.document_presenter2_view));
                    }

                    @Override
                    public void onError(ErrorInfo result) {
                        authFlow.getLoginPresenter().showErrorWithMessage(result, resources.getString(R.string.message_with_action), false);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        handleSubmission((Submission) obj);
                    }
                });
                return;
            }
            // In this branch, entries other than video open with neither a case nor a submission.
            actionDispatcher.open(entry, null, null);
            return;
        }
        authFlow.getView().showLoading();
        itemFetcher.fetchByRequest(formField, entry, appointment, new ResultCallback() {
            public void handleCase(SurgeryCase surgeryCase) {
                authFlow.getView().hideProgress();
                actionDispatcher.open(entry, surgeryCase, null);
            }

            @Override // app.usecase.ResultCallback
            public void onError(ErrorInfo result) {
                authFlow.getLoginPresenter().showErrorWithMessage(result, resources.getString(R.string.message_with_action), false);
            }

            @Override // app.usecase.ResultCallback
            public void onSuccess(Object obj) {
                handleCase((SurgeryCase) obj);
            }
        });
    }

    public void bindDocument(FormField formField, Booking booking, Encounter appointment, MedicalRecord activity, int index, boolean showMessage, boolean batchUpdate, DocumentView view, ActivityDestination destination, PageNavigator pageNavigator, AuthFlow authFlow) {
        this.formField = formField;
        // A new dispatcher is built on each bind, so it uses this bind's booking, appointment,
        // navigator and destination.
        actionDispatcher = new ActionDispatcher(syncCallbacks, formField, booking, appointment, resources, pageNavigator, destination);
        this.authFlow = authFlow;
        this.activity = activity;
        view.setCounts(activity.getCount(), index);
        view.setTitle(activity.getTitle());
        view.setStatus(activity.getStatus());
        view.setDateText(activity.getSection().getTitle(resources));
        // Petitions and audio-visual material show their due date; every other section shows its
        // creation date.
        if (activity.getSection() == MedicalSection.PETITION || activity.getSection() == MedicalSection.AUDIO_VISUAL_MATERIAL) {
            view.setSubtitle(DateFormatter.formatDateTime(new Date(activity.getDueDate())));
        } else {
            view.setSubtitle(DateFormatter.formatDateTime(new Date(activity.getCreatedDate())));
        }
        // The second state shows only when showMessage is true and the activity is either not
        // completed or batchUpdate is set. For example, showMessage true, completed, batchUpdate
        // false shows the first state.
        if (!showMessage || (activity.isCompleted() && !batchUpdate)) {
            view.showFirst();
        } else {
            view.showSecond();
        }
    }
}
