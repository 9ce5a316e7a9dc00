/*
 * Shows a patient's contacts as a grouped list inside a host activity that implements
 * EpisodeFilterHost. On view creation it registers itself as the TemplatePresenter callback and
 * submits the host's form query; onResult later turns the returned contacts into a
 * FormItemAdapter. The presenter's button is bound on start or on visibility change and unbound on
 * stop. The nested ResultListener decodes fragment results posted under this class's name into
 * index or summary requests.
 */
package app.medical.check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwner;

import app.android.AndroidEnvironment;
import app.binding.PetitionsBinding;
import app.clinical.FormNavigator;
import app.data.AppLauncher;
import app.form.adapter.FormItemAdapter;
import app.login.AuthFlowController;
import app.model3.Patient;
import app.ui.widgets.TextHelper;
import app.ui3.ToolbarController;
import app.ui4.EpisodeFilterHost;
import app.usecase.FlagLoader;
import app.usecase.FlagSetter;
import app.util2.EntryGrouper;
import app.util2.RowBinder;

import androidx.core.os.BundleKt;
import kotlin.Pair;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;

import java.util.List;

/**
 * Injected fields are filled on attach by HiltPetitionsFragmentBase, before onCreateView uses them.
 */
public class PetitionsFragment extends HiltPetitionsFragmentBase
        implements TemplatePresenter.ResultCallback {

    DateTimePicker patientSource;
    FlagSetter dataSource;
    FlagLoader messageSource;
    DialogFactory cacheSource;
    AuthFlowController userSource;
    FormNavigator statusSource;
    AppLauncher logger;
    TextHelper adapterFactory;
    ToolbarController eventBus;
    RowBinder reportSource;
    TemplatePresenter presenter;
    private PetitionsBinding binding;
    private EpisodeFilterHost hostActivity;
    /**
     * Starts false, so onStart binds the button as hidden until setVisible is called.
     */
    private boolean visible;
    AndroidEnvironment resourcesProvider;

    /**
     * Must run after hostActivity is assigned, since the form name, query, summary id and
     * checklist code all come from it; the ScribeView is set only when the activity implements
     * that interface.
     */
    private void setupPresenter() {
        presenter.setCallback(this);
        if (getActivity() instanceof ScribeView) {
            presenter.setView(((ScribeView) getActivity()));
        }
        presenter.submitForm(hostActivity.getFormDetails().getFormName(),
                hostActivity.getQuery(), hostActivity.getFormSummary().getId(),
                hostActivity.getCheckListData().getCode());
    }

    /**
     * Listeners registered here receive results posted under this fragment's class name, such as
     * the one that onViewCreated sends.
     */
    public static void registerResultListener(FragmentManager fragmentManager,
                                              LifecycleOwner lifecycleOwner, PetitionsFragment.ResultListener listener) {
        PetitionsFragment.ResultListener.registerListener(fragmentManager, lifecycleOwner,
                listener);
    }

    public void requestRefresh() {
        hostActivity.clearFilters();
    }

    /**
     * Rebinds the presenter's button with the new flag, and hiding also clears the host's filters.
     * getParentFragmentManager throws IllegalStateException if the fragment is not attached.
     */
    public void setVisible(boolean isVisible) {
        this.visible = isVisible;
        presenter.bindButton(getParentFragmentManager(), visible);
        if (!isVisible) {
            requestRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = PetitionsBinding.inflate(inflater, container, false);
        // The host activity must implement EpisodeFilterHost, or this cast throws
        // ClassCastException before the presenter is set up.
        hostActivity = (EpisodeFilterHost) requireActivity();
        setupPresenter();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bound on start with the last visibility and unbound in onStop, so the button is live
        // only while the fragment is started.
        presenter.bindButton(getParentFragmentManager(), visible);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unbindButton();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view creation posts a request-enabling result, which a registered ResultListener
        // turns into onIndexRequested.
        PetitionsFragment.ResultListener.ResultKeys.setRequestEnablingIndex(
                getParentFragmentManager());
    }

    @Override
    public void onResult(Patient state) {
        // A result arriving after detach is dropped. Contacts are compacted and then grouped, and
        // each result replaces the adapter using the host's current search state.
        if (getActivity() == null) return;
        List entries = new EntryGrouper().groupEntries(
                new EntryGrouper().compactEntries(state.getContacts()));

        FormItemAdapter adapter = new FormItemAdapter(
                resourcesProvider,
                patientSource,
                null,
                entries,
                hostActivity.getSearchState().getValue(),
                false,
                true,
                requireActivity(),
                dataSource,
                messageSource,
                cacheSource,
                null,
                null,
                adapterFactory,
                false);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Result keys use the full class name, app.medical.check.PetitionsFragment. FragmentManager
     * keeps the latest result posted for that key until a listener for it is at least started,
     * then hands it over.
     */
    public abstract static class ResultListener implements FragmentResultListener {

        private static final String fragmentTag = PetitionsFragment.class.getName();

        private static void registerListener(FragmentManager fragmentManager,
                                             LifecycleOwner lifecycleOwner, PetitionsFragment.ResultListener listener) {
            fragmentManager.setFragmentResultListener(fragmentTag,
                    lifecycleOwner, listener);
        }

        @Override
        public void onFragmentResult(String requestKey, Bundle result) {
            // Results under other keys are ignored. If both flags are set, the request-enabling
            // flag wins and the summary is not reported; a missing key reads as false.
            if (requestKey.equals(fragmentTag)) {
                if (PetitionsFragment.ResultListener.ResultKeys.readRequestEnablingIndex(result)) {
                    onIndexRequested();
                } else if (PetitionsFragment.ResultListener.ResultKeys.readNavigateToSummary(
                        result)) {
                    onSummaryRequested();
                }
            }
        }

        public abstract void onSummaryRequested();

        public abstract void onIndexRequested();

        abstract static class ResultKeys {

            private static boolean readNavigateToSummary(Bundle result) {
                return result.getBoolean("KEY__NAVIGATE_TO_SUMMARY");
            }

            private static boolean readRequestEnablingIndex(Bundle result) {
                return result.getBoolean("KEY__REQUEST_ENABLING_NAVIGATION_TO_INDEX");
            }

            /**
             * Posts a bundle that holds only the summary flag, set to true.
             */
            static void setNavigateToSummary(FragmentManager fragmentManager) {
                fragmentManager.setFragmentResult(PetitionsFragment.ResultListener.fragmentTag,
                        BundleKt.bundleOf(
                                new Pair("KEY__NAVIGATE_TO_SUMMARY",
                                        Boolean.TRUE)));
            }

            private static void setRequestEnablingIndex(FragmentManager fragmentManager) {
                fragmentManager.setFragmentResult(
                        PetitionsFragment.ResultListener.fragmentTag,
                        BundleKt.bundleOf(
                                new Pair(
                                        "KEY__REQUEST_ENABLING_NAVIGATION_TO_INDEX",
                                        Boolean.TRUE)));
            }
        }
    }

}
