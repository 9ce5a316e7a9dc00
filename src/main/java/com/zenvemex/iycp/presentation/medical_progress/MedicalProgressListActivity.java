/*
 * Shows a patient's progress as a grid: one column per schedule, headed by its slot label and
 * date, and one row per item slot, with each cell bound by CellBinder. onCreate reads five
 * parameters from the intent, hands them to the presenter and asks it to load. The presenter calls
 * back showPageInfo and showProgressData, which build the toolbar, header sheet and table.
 * Listeners keep the layout's two horizontal scroll views at the same x offset and its two
 * vertical panes at the same y offset.
 */
package com.zenvemex.iycp.presentation.medical_progress;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.ui2.Navigator;
import app.ui3.ToolbarController;
import app.events.ResourceProvider;
import app.data.AppLauncher;
import app.prescription.ContentFileManager;
import com.zenvemex.iycp.R;
import ui.dialog.DialogFactory;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.CompatContainerBinding;
import app.binding.LinearTextBinding;
import app.binding.RowBinding2;
import app.binding.RowHeaderBinding;
import app.binding.ScrollContentBinding;

import app.model3.FormField;
import app.model3.ItemParcel;
import app.model3.ResultValue;
import app.model3.RecordKey;
import app.model3.EpisodeReference;
import app.model3.Schedule;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import app.progress.CellBinder;

import upload.UploadViewImpl;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class MedicalProgressListActivity extends MedicalProgressBaseActivity implements MedicalProgressListPresenter.View2 {
    private ContentFileManager pageScroller;
    ResourceProvider resources;
    /**
     * Page colour from showPageInfo; it stays zero until then.
     */
    private int pageIndex;
    ToolbarController loadingHelper;
    DialogFactory dialogFactory;
    MedicalProgressListPresenter presenter;
    UploadViewImpl tracker;
    private ScrollContentBinding binding;
    AuthFlowController navigator;
    Navigator intentParser;
    ActionRunner backHandler;
    AppLauncher viewHelper;
    /**
     * Session item taken from the intent's fifth parameter and passed to the upload view and the
     * header sheet.
     */
    private FormField recordSession;

    /**
     * Each pair is linked both ways, so scrolling either member moves the other.
     */
    private void linkScrollViews() {
        this.linkHorizontalScroll(this.binding.firstScroll, this.binding.secondScroll);
        this.linkHorizontalScroll(this.binding.secondScroll, this.binding.firstScroll);
        this.linkVerticalScroll(this.binding.secondPane, this.binding.firstPane);
        this.linkVerticalScroll(this.binding.firstPane, this.binding.secondPane);
    }

    /**
     * LinearLayoutCompat is horizontal by default, so this builds one strip: a leading container
     * cell, then one header per schedule. Each header shows the slot label in upper case followed
     * by its yearless date in parentheses. Locale.ROOT keeps the upper-casing independent of the
     * device language.
     */
    private LinearLayoutCompat createRowsLayout(List schedules) {
        LinearLayoutCompat layout = new LinearLayoutCompat(this);
        layout.addView(CompatContainerBinding.inflate(this.getLayoutInflater(), layout, false).getRoot());
        Iterator iterator = schedules.iterator();

        while (iterator.hasNext()) {
            Schedule schedule = (Schedule) iterator.next();
            LinearTextBinding header = LinearTextBinding.inflate(this.getLayoutInflater(), layout, false);
            header.titleText.setText(String.format("%s (%s)",
                    schedule.getSlot().getLabel(this.resources).toUpperCase(Locale.ROOT),
                    CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE_NO_YEAR, schedule.getCalendar().getTime())));
            layout.addView(header.getRoot());
        }

        return layout;
    }

    /**
     * Expects at least five parameters: items 0, 1 and 3 form the record key, item 2 completes the
     * episode reference and item 4 carries the session. Params and view are given to the presenter
     * before loadDetails, because its callback writes to the view.
     */
    private void loadFromIntent() {
        List items = this.intentParser.extractParams(this.getIntent());
        RecordKey key = new RecordKey((String) items.get(0),
                (String) items.get(1),
                (String) items.get(3));
        EpisodeReference params = new EpisodeReference(key, (String) items.get(2));
        this.recordSession = ((ItemParcel) items.get(4)).getItem();
        this.presenter.setParams(params);
        this.presenter.attachView(this);
        this.presenter.loadDetails();
    }


    /**
     * Puts a second copy of the schedule header strip into the first horizontal scroll view.
     */
    private void addFirstColumn(List<Schedule> schedules) {
        this.binding.firstScroll.addView(this.createRowsLayout(schedules));
    }

    /**
     * Adds the header strip, then one row per item slot. Each row is a label cell followed by one
     * cell per schedule, holding that schedule's first result for the slot; for example, 3 slots
     * and 4 schedules give 3 rows of 5 cells.
     */
    private void populateTable(List<String> itemSlots, List<Schedule> schedules) {
        this.binding.listLayout.addView(this.createRowsLayout(schedules));
        int itemSize = itemSlots.size();

        for (int i = 0; i < itemSize; ++i) {
            String itemSlot = itemSlots.get(i);
            LinearLayoutCompat rowLayout = new LinearLayoutCompat(this);
            this.addRowLabel(rowLayout, i, itemSlots.get(i));
            int scheduleSize = schedules.size();

            for (int j = 0; j < scheduleSize; ++j) {
                Schedule schedule = schedules.get(j);
                ResultValue item = schedule.findFirstItem(itemSlot);
                RowBinding2 rowBinding = RowBinding2.inflate(this.getLayoutInflater(), rowLayout, false);
                (new CellBinder(rowBinding, this.resources)).bind(itemSlot, schedule, item, this.presenter);
                // Odd rows (1, 3, ...) get the darker background, which stripes the grid to match
                // the label column.
                if (i % 2 != 0) {
                    rowBinding.background.setBackgroundColor(this.resources.dimenToPx(R.color.darken_color));
                }

                rowLayout.addView(rowBinding.getRoot());
            }

            this.binding.listLayout.addView(rowLayout);
        }

    }

    private void addRowLabel(LinearLayoutCompat rowLayout, int i, String label) {
        RowHeaderBinding rowHeaderBinding = RowHeaderBinding.inflate(this.getLayoutInflater(), rowLayout, false);
        rowHeaderBinding.label.setText(label);
        // Uses the same striping as the grid: odd indices are darker, and even ones use this
        // screen's own colour.
        rowHeaderBinding.background.setBackgroundColor(i % 2 != 0 ? this.resources.dimenToPx(R.color.darken_color) : this.resources.dimenToPx(R.color.medical_progress_list_activity));
        rowLayout.addView(rowHeaderBinding.getRoot());
    }

    /**
     * Builds the label column for the second pane, with labels in table order so they line up with
     * the grid rows.
     */
    private void addRowHeaders(List<String> rowHeaders) {
        LinearLayoutCompat rowLayout = new LinearLayoutCompat(this);
        // Vertical, so the labels stack into a column.
        rowLayout.setOrientation(LinearLayoutCompat.VERTICAL);
        int rowHeaderSize = rowHeaders.size();

        for (int i = 0; i < rowHeaderSize; ++i) {
            this.addRowLabel(rowLayout, i, rowHeaders.get(i));
        }

        this.binding.secondPane.addView(rowLayout);
    }

    private void registerBackAction() {
        // Back presses are routed to the presenter, which delegates to the navigator's view.
        this.backHandler.register(this, this.presenter::goBack);
    }

    /**
     * The partner's listener is removed while the partner is scrolled and then reinstalled;
     * otherwise its own callback would scroll this view back and the two would keep triggering
     * each other. Only x is copied, and y is forced to 0.
     */
    private void syncHorizontalScroll(HorizontalScrollView src, HorizontalScrollView tgt, View horizontalScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        src.setOnScrollChangeListener((View.OnScrollChangeListener) null);
        src.scrollTo(scrollX, 0);
        this.linkHorizontalScroll(src, tgt);
    }

    /**
     * Vertical counterpart of the horizontal sync: it copies only y and detaches the partner's
     * listener during the move for the same reason.
     */
    private void syncVerticalScroll(ScrollView src, ScrollView tgt, View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        src.setOnScrollChangeListener((View.OnScrollChangeListener) null);
        src.scrollTo(0, scrollY);
        this.linkVerticalScroll(src, tgt);
    }

    /**
     * The listener moves target to this view's offset; the relink inside the sync restores
     * target's own listener, pointing back here.
     */
    private void linkHorizontalScroll(HorizontalScrollView view, HorizontalScrollView target) {
        view.setOnScrollChangeListener((horizontalScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            this.syncHorizontalScroll(target, view, horizontalScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
        });
    }

    private void linkVerticalScroll(ScrollView view, ScrollView target) {
        view.setOnScrollChangeListener((scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            this.syncVerticalScroll(target, view, scrollView, scrollX, scrollY, oldScrollX, oldScrollY);
        });
    }

    @Override
    public void showDialog(String title, List items) {
        this.dialogFactory.showTitledListDialog(title, items).show();
    }

    @Override
    public void showProgressData(List rowHeaders, List schedules) {
        // The sheet header is drawn first, then the grid, the header strip and the label column,
        // all built from the same row and schedule lists.
        showSheetDefault(this.binding.headerItem, this.getWindow(), this.presenter.getGroup(),
                this.viewHelper, this.pageScroller, this.navigator);
        this.setupSheet(this.binding.headerItem, this.getWindow(), this.recordSession,
                this.presenter.getObjectInfo(), this.presenter.getGroup(),
                this.presenter.getObjectContext(), this.pageScroller, this.viewHelper);
        this.populateTable(rowHeaders, schedules);
        this.addFirstColumn(schedules);
        this.addRowHeaders(rowHeaders);
    }

    @Override
    public void showPageInfo(String header, int pageAsColor, int actions) {
        // Stored so onResume can show the upload view again after onPause released it.
        this.pageIndex = pageAsColor;
        this.tracker.showUpload(this, this.recordSession, pageAsColor);
        this.loadingHelper.attachToolbar(this.binding.summaryItem.getRoot());
        this.loadingHelper.setColors(pageAsColor, actions);
        this.loadingHelper.setTitle(this.resources.getFormattedString(R.string.loading_helper, header));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content, back handling and loading happen on every creation. linkScrollViews needs
        // the bound views.
        this.binding = ScrollContentBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.registerBackAction();
        this.loadFromIntent();
        this.registerPicker();
        this.pageScroller = new ContentFileManager(this.binding.getRoot().getContext(), this.resources);
        this.linkScrollViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled;
        // The toolbar's home button goes back through the presenter and is reported as handled.
        if (itemId == android.R.id.home) {
            this.presenter.goBack();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The upload view is released while paused and restored in onResume.
        this.tracker.release();
        this.bindView(this.binding.headerItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Zero means showPageInfo has not run, so there is no page colour to show the upload view
        // with.
        if (this.pageIndex != 0) {
            this.tracker.showUpload(this, this.recordSession, this.pageIndex);
        }

        // Rebuilds the sheet only after the presenter has loaded a booking; before that, the
        // presenter's getters return null.
        if (this.presenter.getObjectInfo() != null) {
            this.setupSheet(this.binding.headerItem, this.getWindow(), this.recordSession,
                    this.presenter.getObjectInfo(), this.presenter.getGroup(),
                    this.presenter.getObjectContext(), this.pageScroller, this.viewHelper);
        }

    }
}
