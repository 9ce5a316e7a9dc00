/*
 * Fragment that serves as the ReportView for a ReportPresenter. onCreateView inflates
 * DetailsBinding, then hands the presenter this view and the form field, booking, appointment and
 * destination, all read from the host SnpPatientActivity. The presenter then drives the screen
 * through showHeader, showResults, showEmpty, clearList and showForm. The footer retries
 * submitting the report, and for flagged consultations the first card opens the form. Every data
 * getter casts the host activity on each call and caches nothing, so the fragment only works
 * inside SnpPatientActivity. Dependencies arrive through SnpPatientFragmentInjector.
 */
package app.ui4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.binding.DetailsBinding;
import app.consultation.ReportPresenter;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.login.AuthFlow;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.ui2.ActivityDestination;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.episode_detail.view.SnpPatientActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ui.dialog.DialogHelper;

public class SnpPatientFragment extends HiltSnpPatientFragmentBase implements ReportPresenter.ReportView {

    /**
     * These fields are package-visible so SnpPatientFragmentInjector can assign them.
     */
    ResourceProvider resourceProvider;
    SyncCallbacks tracker;
    DialogHelper sessionStore;
    FormTemplatesNavigator navigator;
    ReportPresenter presenter;
    AuthFlow fragmentHelper;

    private DetailsBinding binding;

    private void bindRetryClick() {
        binding.footerText.setOnClickListener(this::onRetryClicked);
    }

    private void setupPresenter() {
        // The view is set before init, so any callback init makes already has a view to reach.
        presenter.setView(this);
        presenter.init(getField(), getBooking(), getAppointment(),
                ActivityDestination.fromActivity(requireActivity()));
    }

    private void onRetryClicked(@NotNull final View view) {
        // A footer tap asks the presenter to submit the report again.
        presenter.submitReport();
    }

    private void onMoreClicked(@NotNull final View view) {
        presenter.openForm();
    }

    @Override
    public void showResults(final List items) {
        // The adapter gets its items and listener before being attached, because getItemCount
        // reads the items and holders take the listener at creation.
        final var listAdapter = new ItemListAdapter();
        listAdapter.setItems(items);
        listAdapter.setListener(presenter);

        final var divider = new DividerItemDecoration(requireActivity(),
                DividerItemDecoration.VERTICAL);
        binding.itemList.addItemDecoration(divider);
        binding.itemList.setAdapter(listAdapter);
    }

    @Override
    public void clearList() {
        // The cast assumes the host's appointment is an ExternalConsultation.
        final var consultation = (ExternalConsultation) getAppointment();

        binding.emptyText.setVisibility(View.VISIBLE);
        // The empty message is formatted with the consultation's type name.
        binding.emptyText.setText(
                resourceProvider.getFormattedString(R.string.nothing_to_mention_in_2nd_opinion,
                        consultation.getTypeName()));

        // For a flagged consultation, the first card opens the form through the presenter and an
        // alert icon is placed at the end of the text. Otherwise only the text color changes.
        if (consultation.isFlagged2()) {
            binding.firstCard.setOnClickListener(this::onMoreClicked);
            binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_alert, 0);
        } else {
            binding.emptyText.setTextColor(resourceProvider.dimenToPx(R.color.colorAlert));
        }
    }

    @Override
    public void showEmpty() {
        // The list is hidden and the second card shown in its place.
        binding.itemList.setVisibility(View.GONE);
        binding.secondCard.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public Encounter getAppointment() {
        // Read from the host on every call, so the value always follows the activity's current
        // state.
        return ((SnpPatientActivity) requireActivity()).getCheckListData();
    }

    @NonNull
    @Override
    public FormField getField() {
        return ((SnpPatientActivity) requireActivity()).getFormDetails();
    }

    @Override
    public void showForm() {
        final var consultation = (ExternalConsultation) getAppointment();
        final var snpTask = getBooking();
        // The host's search state is passed as the last argument to the form templates.
        final var patientFile = ((SnpPatientActivity) requireActivity()).getSearchState();
        // The booking supplies key2 and id, and the consultation supplies code, name and
        // identifier.
        navigator.openFormTemplates(snpTask.getKey2(), consultation.getCode(),
                snpTask.getId(), consultation.getName(), consultation.getIdentifier(), patientFile);
    }

    @NonNull
    @Override
    public Booking getBooking() {
        return ((SnpPatientActivity) requireActivity()).getFormSummary();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The binding must exist before setupPresenter and bindRetryClick, since both the
        // presenter's callbacks and the click wiring use it.
        binding = DetailsBinding.inflate(inflater, container, false);

        setupPresenter();
        bindRetryClick();

        return binding.getRoot();
    }

    @Override
    public void showHeader() {
        binding.detailOne.setVisibility(View.VISIBLE);
        binding.titleText.setVisibility(View.VISIBLE);
        // The title comes from the host's appointment at the time the presenter calls this.
        binding.titleText.setText(getAppointment().getTitle());
    }
}
