/*
 * Shows a read-only list of kit articles that arrive as a PageParcel array under "articlesKit",
 * together with the patient header. onCreate asks uploadPresenter to sign using the patient
 * extras, then setupAdapter creates the item list and adapter and registers the listener, and
 * loadArticles unwraps the parcels into that list and hands it to the adapter. setupAdapter must
 * run before loadArticles because the list it creates is the one loadArticles fills.
 * onSignatureReady fills the toolbar and patient row once signing answers.
 */
package com.zenvemex.iycp.presentation.qis.plantilla.ui;

import app.binding.LoadingListBinding;

import app.form.ui.PatientRowView;

import app.list.ProductListAdapter;

import app.model3.Booking;
import app.model3.FormField;
import app.model3.Worker;

import androidx.core.content.ContextCompat;

import app.ui3.ToolbarController;

import app.ui4.VisibilityToggleListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import java.util.Objects;

import java.util.ArrayList;

import parcel2.PageParcel;

import signing.flow.UploadPresenter;

public class QisTemplateArticleKitActivity extends InjectableQisTemplateArticleKitActivity  implements UploadPresenter.UploadResultListener {
    private ProductListAdapter adapter ;
    private LoadingListBinding binding;
    /**
     * Created in setupAdapter; loadArticles appends the unwrapped articles and passes the list to
     * the adapter.
     */
    private ArrayList items;
    PatientRowView patientRow;
    ToolbarController toolbar;
    UploadPresenter uploadPresenter;

    /**
     * Receives the intent's extras, so signing is requested on every launch that carries them,
     * using the keys set by putPatientExtras.
     */
    private void initPresenter(Bundle bundle) {
        if (bundle != null) {
            Intent intent = getIntent();
            String patientId = intent.getStringExtra("patientId");
            String centerId = intent.getStringExtra("centerId");
            String surgeryEpisodeId = intent.getStringExtra("surgeryEpisodeId");
            uploadPresenter.signDocument(centerId, patientId, surgeryEpisodeId);
        }
    }
    private void closeScreen() {
        finish();
    }

    @Override
    public void onSignatureReady(Worker worker, FormField field, Booking booking) {
        patientRow.attachView(binding.emptyView.getRoot());
        patientRow.showForm(worker, field, booking, booking.getAppointment() != null ? booking.getAppointment() : null, false, -1, null);
        toolbar.attachToolbar((Toolbar) findViewById(R.id.toolbar));
        toolbar.setTitle(booking.getFullName());
        toolbar.setColors(booking.getAppointment() != null ? booking.getAppointment().getColor() : getColor(R.color.color_filter), getColor(R.color.apply_card_color_2));
        toolbar.setEndIconListener(new VisibilityToggleListener(binding.emptyView.getRoot()));
        binding.loadingView.container.setVisibility(View.GONE);
    }

    /**
     * Without extras the screen closes; a missing article array leaves the list empty, and the
     * adapter is still given it.
     */
    public void loadArticles() {
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        Parcelable[] articlesKit = getIntent().getParcelableArrayExtra("articlesKit");
        if (articlesKit != null) {
            for (Parcelable parcelable : articlesKit) {
                items.add(((PageParcel) parcelable).getData());
            }
        }
        adapter.updateItems(items);
    }
    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoadingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initPresenter(getIntent().getExtras());
        setupAdapter();
        loadArticles();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        return true;
    }
    /**
     * The adapter starts with an empty list through setItems, and loadArticles replaces its
     * contents afterwards; the count check keeps dividers from stacking.
     */
    public void setupAdapter() {
        items = new ArrayList();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ProductListAdapter(items);
        if (binding.list.getItemDecorationCount() == 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.ic_e)));
            binding.list.addItemDecoration(decoration);
        }
        adapter.setItems(new ArrayList());
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(layoutManager);
        uploadPresenter.setListener(this);
    }
}
