/*
 * Shows the conversations of one worker and form in a list. launchConversations wraps the worker,
 * the form and each Case in parcel types under the keys "User", "Hospital" and "Conversations".
 * onCreate unwraps them with the same keys into fields, and the EntryListFragment reads those
 * fields back through the host getters. The toolbar home button finishes the screen, and the
 * upload tracker is shown on resume and released on pause.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import app.binding.FrameContainerBinding2;
import app.events.ResourceProvider;
import app.entries.EntryListFragment;
import app.model3.FormField;
import app.model3.ItemParcel;
import app.model3.PlanParcel;
import app.model3.TaskParcel;
import app.model3.Case;
import app.model3.Worker;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;

public class PatientsConversation extends PatientsConversationBase implements EntryListFragment.EntryListHost {

    ToolbarController toolbarHelper;
    ResourceProvider resources;
    UploadViewImpl sessionTracker;
    private FormField hospital;
    private Worker user;
    private List conversations;
    private FrameContainerBinding2 binding;

    private void setupConversationView() {
        toolbarHelper.attachToolbar(binding.loadingState.getRoot());
        toolbarHelper.setTitle(resources.getString(R.string.title_choose_conversation));
        // Uses the title and colours supplied by resources, with black as the second colour.
        toolbarHelper.setColors(resources.getVersionCode(), resources.dimenToPx(R.color.black));
    }

    public static void launchConversations(Activity activity, Worker user, FormField hospital, List conversations) {
        Intent intent = new Intent(activity, PatientsConversation.class);
        intent.putExtra("User", new PlanParcel(user));
        intent.putExtra("Hospital", new ItemParcel(hospital));
        // Every list element is cast to Case, so any other element type throws. An empty list
        // sends an empty array and shows no entries.
        TaskParcel[] parcels = new TaskParcel[conversations.size()];
        for (int i = 0; i < conversations.size(); i++) {
            parcels[i] = new TaskParcel((Case) conversations.get(i));
        }
        intent.putExtra("Conversations", parcels);
        activity.startActivity(intent);
    }

    @Override
    public List getEntries() {
        return conversations;
    }

    @Override
    public FormField getAccount() {
        return hospital;
    }

    @Override
    public Worker getSettings() {
        return user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameContainerBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The casts expect the extras written by launchConversations, so the activity is meant to
        // be started through that method.
        user = ((PlanParcel) getIntent().getParcelableExtra("User")).getValue();
        hospital = ((ItemParcel) getIntent().getParcelableExtra("Hospital")).getValue();
        Parcelable[] parcelables = getIntent().getParcelableArrayExtra("Conversations");
        conversations = new ArrayList();
        // The conversations keep the order in which launchConversations packed them.
        for (Parcelable parcelable : parcelables) {
            conversations.add(((TaskParcel) parcelable).getValue());
        }
        // The fields are filled before the fragment is committed, so the host getters already hold
        // data when it asks for them.
        EntryListFragment fragment = new EntryListFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
        setupConversationView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sessionTracker.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the form is passed here. The patient-level upload belongs to PatientActivity.
        sessionTracker.showSimpleUpload(this, hospital);
    }
}
