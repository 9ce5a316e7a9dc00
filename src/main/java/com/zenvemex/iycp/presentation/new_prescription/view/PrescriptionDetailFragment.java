/*
 * Renders a list of diets from the items it is handed and starts hint steps over the screen.
 * onCreateView inflates the layout, casts the host to NewPrescriptionActivity and wraps it in an
 * AndroidEnvironment. It then builds a PatientCartPresenter from the five injected services and
 * calls init with the host's selected field, prescription context, cart options and this fragment
 * as display. The callbacks do the drawing: showCartItems installs a new adapter, showCart
 * schedules hints and onConfirmed redraws the list.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import app.android.AndroidEnvironment;
import app.binding.ScrollListBinding;
import app.model3.Diet;
import app.model3.FormField;
import app.model3.LabeledNode;
import app.petition.data.ItemListService;
import app.prescription2.CartView;
import app.prescription2.PatientCartPresenter;
import app.prescription2.Refreshable;
import app.tour.CartCreationStep;
import app.tour.HintSequencer;
import app.tour.MupStep;
import app.threading.ViewExecutor;
import app.ui2.EpisodeActions;
import app.ui2.RecyclerViewHelper;
import app.ui2.RowAdapter;
import app.usecase.BatchSaver;
import app.usecase.BatchUpdater;
import app.usecase.SelectedCenterLoader;
import app.usecase.ValueLoader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionDetailFragment extends PrescriptionDetailFragmentBase implements CartView, ConfirmationCallback, PatientCartPresenter.CartDisplay {
    /**
     * Package-private like the other injected services so PrescriptionDetailFieldInjector can
     * assign it; all five are passed to the presenter in onCreateView.
     */
    BatchUpdater batchUpdater;
    BatchSaver batchSaver;
    ValueLoader valueLoader;
    private NewPrescriptionActivity prescriptionActivity;
    private AndroidEnvironment environment;
    /**
     * Set in onCreateView; onConfirmed, showCart and showCartItems read it, so they need the view
     * to exist first.
     */
    ScrollListBinding binding;
    ItemListService itemListService;
    SelectedCenterLoader objectLoader;

    // Starts the hint sequence: the cart step when requested, otherwise only the target step if there is one.
    private void showHints(boolean withMupTarget, boolean withCartStep, List items) {
        // A new sequencer is made on each call, tied to the host activity and the environment's
        // version code.
        HintSequencer sequencer = new HintSequencer(prescriptionActivity, environment, environment.getVersionCode());
        MupStep mupStep = null;
        if(withMupTarget) {
            // Looked up among the host activity's views, not inside this fragment's layout.
            View measuredUnitPickerTarget = requireActivity().findViewById(R.id.nextFab);
            mupStep = new MupStep(measuredUnitPickerTarget, null,false);
        }
        if(withCartStep) {
            sequencer.build(items,
                    new CartCreationStep(true, mupStep)
            ).start();
        } else {
            // Example: with both flags false, mupStep stays null, so no sequence is built or
            // started.
            if(mupStep!=null) sequencer
                    .build(items, mupStep)
                    .start();
        }
    }

    @Override
    public void onConfirmed() {
        // The adapter is null until showCartItems has installed one; after that every row is
        // redrawn.
        if (binding.recyclerView.getAdapter() != null)
            binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showCart(List items, boolean withCartStep, boolean withMupTarget) {
        // Argument order differs: this receives (items, withCartStep, withMupTarget) while
        // showHints takes (withMupTarget, withCartStep, items); the call is run through a
        // ViewExecutor bound to the recycler view.
        new ViewExecutor(binding.recyclerView).execute(() -> showHints(withMupTarget, withCartStep, items));
    }

    @Override
    public void showCartItems(List items) {
        // Items are copied into a new list typed as Diet; the actions below cast each LabeledNode
        // back to Diet.
        RowAdapter adapter = new RowAdapter(new ArrayList<Diet>(items), environment);
        adapter.setSelectionEnabled(false);
        adapter.setUseIcons(true);
        adapter.setSelectable(false);
        adapter.setBackgroundColor(environment.dimenToPx(R.color.apply_card_color_2));
        adapter.setAccentColor(prescriptionActivity.accentColor);
        // Delete, save and the start check go to the host activity with the item as a Diet, while
        // canEdit returns false for every item.
        adapter.setActions(new EpisodeActions() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onDelete(LabeledNode item) {
                prescriptionActivity.deleteDiet((Diet) item);
            }

            @Override
            public void onSave(LabeledNode item, Refreshable refreshable) {
                prescriptionActivity.saveDiet((Diet) item, refreshable);
            }

            @Override
            public boolean canEdit(LabeledNode item) {
                return false;
            }

            @Override
            public boolean canStart(LabeledNode item) {
                return prescriptionActivity.canStartDiet((Diet) item);
            }

        });
        RecyclerViewHelper helper = new RecyclerViewHelper(prescriptionActivity, binding.recyclerView);
        helper.resetLayout();
        helper.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScrollListBinding.inflate(getLayoutInflater(), container, false);
        // Any host other than a NewPrescriptionActivity throws ClassCastException here.
        prescriptionActivity = (NewPrescriptionActivity) requireActivity();
        environment = new AndroidEnvironment(prescriptionActivity);
        PatientCartPresenter presenter = new PatientCartPresenter(
                environment,
                itemListService,
                objectLoader,
                batchUpdater,
                batchSaver,
                valueLoader
        );
        FormField selection = prescriptionActivity.getSelectedField();
        presenter.init(
                selection,
                prescriptionActivity.prescriptionContext,
                this,
                prescriptionActivity.getCartOptions()
        );
        return binding.getRoot();
    }
}
