/*
 * Shows the work plan date entries as a list whose data comes from the host activity. onCreateView
 * casts the activity to TaskListSource, so a host that does not implement it fails with
 * ClassCastException, and passes it to a WorkPlanTaskListAdapter. The nested interface lists what
 * a host must supply: colours, entries, the selected position and a selectDate callback.
 */
package com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.ListBinding;

import app.model3.DateEntry;

import java.util.List;

public class WorkPlanTaskListFragment extends Fragment {
    private ListBinding listBinding;

    public interface TaskListSource {
        int getPrimaryColor();

        int getSecondaryColor();

        List getDateEntries();

        int getSelectedPosition();

        void selectDate(int index, DateEntry dateEntry);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TaskListSource taskListSource = (TaskListSource) requireActivity();
        this.listBinding = ListBinding.inflate(inflater, container, false);
        this.listBinding.recyclerView.setAdapter(new WorkPlanTaskListAdapter(taskListSource));
        return this.listBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.listBinding.getRoot().requestLayout();
    }
}
