/*
 * Lets the user toggle protocol items, grouped into folders, inside a host activity that must
 * implement PrescriptionViewState. onCreateView inflates the two lists and starts the presenter
 * with the patient and this fragment. The presenter calls back showResults to fill the switch list
 * and showItems to fill the breadcrumb list. Switch changes build or update FolderNode entries in
 * the host's state, and breadcrumb clicks call presenter.popTo. onConfirmed redraws the switch
 * list so the checked states are read again.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import app.prescription2.PrescriptionSelectionPresenter;

import app.ui2.SwitchListAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.binding.RecyclerPairBinding;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model3.Describable;
import app.model3.FolderNode;
import app.model3.ProtocolItem;

import app.prescription.presenter.PrescriptionViewState;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.util2.CollectionUtils;

import app.ui2.BreadcrumbAdapter;

public class PrescriptionSelectionFragment extends PrescriptionSelectionFragmentBase implements PrescriptionSelectionPresenter.ItemListView, ConfirmationCallback {

    ActivityNavigatorImpl consentConfig;

    PrescriptionSelectionPresenter presenter;

    AndroidEnvironment configuration;

    /**
     * The host activity, shared as the store of chosen folders.
     */
    private PrescriptionViewState viewModel;

    RecyclerPairBinding binding;

    /**
     * Breadcrumb click: the presenter goes back to the clicked level.
     */
    private void onItemToggled(Describable item) {
        presenter.popTo(item);
    }

    @Override
    public void showResults(List results) {

        SwitchListAdapter listAdapter = new SwitchListAdapter(configuration, results);
        listAdapter.setSwitchVisible(true);
        listAdapter.setListener(new SwitchListAdapter.SwitchItemListener() {
            @Override
            public boolean isSwitchEnabled() {
                // Switches are reported as not enabled.
                return false;
            }

            @Override
            public boolean isCheckable(Describable item) {
                // Every result must be a ProtocolItem; the listener casts without checking.
                ProtocolItem pi = (ProtocolItem) item;
                return pi.isNotFolder();
            }

            @Override
            public void onSwitchChanged(Describable item, boolean checked, SwitchCompat switchView) {

                ProtocolItem pi = (ProtocolItem) item;

                // A PROTOCOL item becomes a folder with the same id and description. A check
                // passes that folder to setPrescription and an uncheck passes it to
                // onPrescriptionSaved.
                if (pi.getType2() == ProtocolItem.ItemType.PROTOCOL) {
                    FolderNode folder = new FolderNode();
                    folder.setId(pi.getId());
                    folder.setDescription(pi.getDescription());
                    if (checked) {
                        viewModel.setPrescription(folder);
                    } else {
                        viewModel.onPrescriptionSaved(folder);
                    }
                } else {

                    // Other items are grouped under the folder whose id is their subtitle; a new
                    // folder takes the item's detail as its description.
                    FolderNode folder = (FolderNode) viewModel.findPrescription(pi.getSubtitle());

                    if (checked) {
                        if (folder == null) {
                            folder = new FolderNode();
                            folder.setId(pi.getSubtitle());
                            folder.setDescription(pi.getDetail());
                            folder.setChildren(new ArrayList<>(Collections.singleton(pi)));
                            viewModel.setPrescription(folder);
                        } else {
                            // The grown folder goes through onPrescriptionSaved and then
                            // setPrescription, the same pair used below when an uncheck leaves
                            // children.
                            folder.addChild(pi);
                            viewModel.onPrescriptionSaved(folder);
                            viewModel.setPrescription(folder);
                        }
                    } else {
                        // Unchecking an item whose folder was never stored does nothing.
                        if (folder != null) {
                            if (CollectionUtils.isEmptyList(folder.getChildren())) {
                                // No children set yet: use the current results without this item
                                List latestFolderChildren = new ArrayList<>(presenter.getResults());
                                // Example: with results [a, b, c], unchecking b leaves children
                                // [a, c]. remove relies on equals.
                                latestFolderChildren.remove(item);
                                folder.setChildren(latestFolderChildren);
                            } else {
                                folder.getChildren().remove(item);
                            }
                            viewModel.onPrescriptionSaved(folder);
                            // A folder left empty only goes through onPrescriptionSaved and is not
                            // set again.
                            if (!folder.getChildren().isEmpty()) {
                                viewModel.setPrescription(folder);
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemClick2(Describable item) {
                // Row click asks the presenter to add the item.
                presenter.addItem(item);
            }

            @Override
            public boolean isFavorite(Describable item) {
                return false;
            }

            @Override
            public boolean hasBadge(Describable item) {
                // The cast requires every item to be a ProtocolItem, as in isCheckable.
                return ((ProtocolItem)item).isNotPrescription();
            }

            @Override
            public boolean isChecked(Describable item) {
                // Checked state is read from the host each time a row binds, which is why
                // onConfirmed's redraw updates it.
                return viewModel.containsPrescription((ProtocolItem) item);
            }
        });

        listAdapter.setBackgroundRes(android.R.color.white);
        // The tint comes from the host's getCount.
        listAdapter.setTintColor(viewModel.getCount());
        binding.firstList.setAdapter(listAdapter);
    }

    @Override
    public void onConfirmed() {
        // Redraws so each row queries isChecked again.
        if (binding.firstList.getAdapter() != null) {
            binding.firstList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showItems(List results) {
        // The breadcrumb is shown only for two or more entries; 0 or 1 hides it. With 3 entries it
        // scrolls to position 2.
        if (!CollectionUtils.isEmptyList(results) && results.size() != 1) {
            binding.secondList.setVisibility(View.VISIBLE);
            BreadcrumbAdapter adapter = new BreadcrumbAdapter(configuration, results);
            adapter.setItemClickListener(this::onItemToggled);
            adapter.setSelectedColor(configuration.dimenToPx(R.color.text_color));
            binding.secondList.setAdapter(adapter);
            binding.secondList.smoothScrollToPosition(results.size() - 1);
        } else {
            binding.secondList.setVisibility(View.GONE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The host must implement PrescriptionViewState, or this cast throws.
        viewModel = (PrescriptionViewState) requireActivity();

        binding = RecyclerPairBinding.inflate(inflater, container, false);
        binding.firstList.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        // configuration must be injected before onCreateView runs.
        binding.secondList.setBackgroundColor(configuration.dimenToPx(R.color.second_list));

        // binding is created before start, so the view methods have lists to fill if the presenter
        // calls back at once.
        presenter.start(viewModel.getPatient(), this);

        return binding.getRoot();
    }


}
