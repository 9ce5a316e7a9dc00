/*
 * Shows one step of the surgery checklist form as a list. The step travels as its ordinal in the
 * fragment arguments; onCreateView turns it back into a step, inflates that step's layout, groups
 * the host presenter's stages for the step, and gives them to a FormItemAdapter together with the
 * injected helpers and two activity result launchers. A create result stores a patient id on the
 * host's presenter. A select result marks the matching entry as "Si" in both the presenter and the
 * adapter, so the model and the shown row agree.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;

import app.android.AndroidEnvironment;

import app.common.CollectionUtil;

import app.events.ResourceProvider;

import app.form.adapter.FormItemAdapter;

import app.model3.TabNode;

import app.ui.widgets.TextHelper;

import app.usecase.FlagLoader;
import app.usecase.FlagSetter;

import app.util2.ActivityParam;
import app.util2.EntryGrouper;
import app.util2.StringUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import java.util.List;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;

public class MedicalFormListFragment extends HiltMedicalFormListFragmentBase {
    private RecyclerView recyclerView;
    FlagLoader formLoader;
    ResourceProvider formSettings;
    DateTimePicker templateRepository;
    FlagSetter formAdapterFactory;
    DialogFactory entryRepository;
    TextHelper eventBus;
    /**
     * Read from the arguments on each onCreateView and used later by applyResult to find the
     * stages.
     */
    private SurgeryCheckListFormActivity.PageStep pageType;
    /**
     * The hosting activity, cast in onCreateView; applyResult needs it set.
     */
    private MedicalFormHost host;
    /**
     * Both launchers are registered while the field is initialised, because the Activity Result
     * API requires registration before the fragment is created.
     */
    private final ActivityResultLauncher createResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCreateResult);
    public final ActivityResultLauncher selectResultLauncher= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSelectResult);

    public static MedicalFormListFragment newInstance(SurgeryCheckListFormActivity.PageStep pageType) {
        Bundle args = new Bundle();
        // Only the ordinal is stored, so the step that comes back depends on the declared order of
        // PageStep.
        args.putInt("pageType", pageType.ordinal());
        MedicalFormListFragment fragment = new MedicalFormListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity must implement MedicalFormHost, or this cast throws.
        host = (MedicalFormHost) requireActivity();
        Bundle bundle = getArguments();
        pageType = SurgeryCheckListFormActivity.PageStep.values()[bundle.getInt("pageType")];
        View mainView = requireActivity().getLayoutInflater().inflate(pageType.getLayoutId(), container, false);
        List items = new EntryGrouper().groupForRole(host.getFormPresenter().stagesFor(pageType), host.getFormPresenter().getState(), formSettings);
        // The inflated root may itself be the list; otherwise the list is looked up by id inside
        // it.
        recyclerView = mainView instanceof RecyclerView ? (RecyclerView) mainView : mainView.findViewById(R.id.visit_details_list);
        // The host's width is passed to the adapter, so items are laid out with the same value the
        // presenter uses.
        recyclerView.setAdapter(new FormItemAdapter(new AndroidEnvironment(requireActivity()), templateRepository, host.getFormPresenter(), items, host.getDimensions().getWidth(), true, true, requireActivity(), formAdapterFactory, formLoader, entryRepository, selectResultLauncher, createResultLauncher, eventBus, false));
        return mainView;
    }

    private void onCreateResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK, and a result without data is ignored.
        if(result.getResultCode() == -1 && result.getData() != null) {
            host.getFormPresenter().setPatientId(result.getData().getStringExtra(ActivityParam.ACTIVITY_PARAM_0.name()));
        }
    }

    private void onSelectResult(ActivityResult result) {
        if(result.getResultCode() == -1 && result.getData() != null) {
            applyResult(result.getData().getStringExtra(ActivityParam.ACTIVITY_PARAM_5.name()), result.getData().getStringExtra("questionCode"));
        }
    }

    public void applyResult(String pageId, String formCode) {
        // An empty page id is ignored, and the presenter decides whether the result belongs to the
        // form it holds.
        if(!StringUtils.isEmpty(pageId) && host.getFormPresenter().isSameForm(pageId, formCode)) {
            // Takes the first stage whose entry code equals formCode; stages without an entry
            // never match.
            TabNode unit = (TabNode) CollectionUtil.findFirst(host.getFormPresenter().stagesFor(pageType), result -> matchesCode(formCode, (TabNode) result));
            if(unit != null) {
                host.getFormPresenter().setSectionTitle(unit.getEntry(), "Si");
                // The presenter has already been updated, so if the list has no adapter only the
                // row refresh is skipped.
                FormItemAdapter adapter = (FormItemAdapter) recyclerView.getAdapter();
                if(adapter != null) {
                    adapter.dispatchText(unit, "Si");
                }
            }
        }
    }

    private static boolean matchesCode(String formCode, TabNode unit) {
        // The match is exact and case-sensitive, using the entry's code.
        return unit.getEntry() != null && unit.getEntry().getCode().equals(formCode);
    }
}
