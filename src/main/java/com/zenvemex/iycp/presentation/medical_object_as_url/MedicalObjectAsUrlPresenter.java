/*
 * Drives a screen that shows one medical object as a web page, as a URL, or as bytes written to a
 * sink. startLoading asks the record creator for the record after login; ResultCallback binds the
 * header once and passes the entry to onLoaded, which sets the title, caches where allowed and
 * calls renderResult. reload steps to the next view mode and reads the session cache, falling back
 * to the document creator, whose DetailsCallback caches and renders. The callbacks share the
 * package-private response, currentObject, view and cache fields, so setView, setMessages and the
 * setters must run before loading starts.
 */
package com.zenvemex.iycp.presentation.medical_object_as_url;

import app.login.AuthFlow;
import app.login.BaseView;

import app.events.ResourceProvider;

import app.io.ByteSink;

import app.model3.MedicalRecord;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.BookingEntry;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.MediaCategory;
import app.model3.MedicalSection;
import app.model3.ObjectEntry;
import app.model3.ReportFilter;
import app.model3.ErrorInfo;
import app.model3.ViewMode;
import app.model3.Worker;

import app.repository.SettingsRepository;

import app.ui.LabelResolver;

import app.usecase.MedicalObjectDocumentCreator;
import app.usecase.RecordCreator;
import app.usecase.StateSaver;

import app.util2.CollectionUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalObjectAsUrlPresenter {
    /**
     * Reports already fetched during this presenter's lifetime, keyed by view mode. maybeCache and
     * DetailsCallback fill it, and loadData reads it.
     */
    final Map sessionCache;
    private final SettingsRepository history;
    private final MedicalObjectDocumentCreator remoteSource;
    private final StateSaver metrics;
    AuthFlow messages;
    MediaCategory objectCategory;
    FormField session;
    ViewMode currentObject;
    private final ByteSink stream;
    private boolean forceReload;
    /**
     * Set by markStart and read by computeResponseTime. endTime stays null until the first metric
     * is recorded.
     */
    private Long startTime;
    private Long endTime;
    /**
     * True while the first excluded comment's URL is shown instead of the included items;
     * toggleSource flips it.
     */
    private boolean showingDetail;
    private String objectKey;
    private String objectCode;
    private String objectLabel;
    private String objectDetail;
    private Worker objectContext;
    private String searchKey;
    private Encounter group;
    private Booking objectInfo;
    private boolean pathological;
    private String fallbackTitle;
    private final RecordCreator repository;
    ReportFilter response;
    /**
     * Null after detach; the callbacks check it and drop late results.
     */
    MedicalObjectAsUrlPresenter.View2 view;
    final ResourceProvider resources;

    MedicalObjectAsUrlPresenter(ResourceProvider resources, ByteSink streamSource, RecordCreator repository,
                                MedicalObjectDocumentCreator remoteSource, SettingsRepository history, StateSaver metrics) {
        this.resources = resources;
        this.history = history;
        this.repository = repository;
        this.remoteSource = remoteSource;
        this.stream = streamSource;
        this.sessionCache = new HashMap();
        this.metrics = metrics;
    }

    /**
     * Writes the item's third field as bytes in the platform default charset, then tells the view
     * that the write finished.
     */
    private void writeBytes(ReportFilter.RequiredFields entry) throws DataSourceException {
        this.stream.write(entry.getThird().getBytes());
        this.view.onWriteComplete();
    }

    /**
     * True only when the report has no included items, no excluded items and an empty title;
     * onLoaded treats that case as an unknown error.
     */
    private boolean isFullyLoaded(ReportFilter report) {
        return CollectionUtils.isEmptyList(report.getIncludedItems()) &&
                CollectionUtils.isEmptyList(report.getExcludedItems()) &&
                StringUtils.isEmpty(report.getTitle());
    }

    /**
     * True when at least one of the two lists is empty, for example when the included list is
     * empty and the excluded list holds one comment.
     */
    private boolean hasAnyData(ReportFilter report) {
        return CollectionUtils.isEmptyList(report.getIncludedItems()) ||
                CollectionUtils.isEmptyList(report.getExcludedItems());
    }

    /**
     * Serves the current view mode from the session cache when it is present, rendering at once
     * and storing the mode in the settings repository. Otherwise it requests the document, and
     * DetailsCallback fills the cache and renders when the answer arrives.
     */
    private void loadData() {
        if (this.sessionCache.containsKey(this.currentObject)) {
            this.response = (ReportFilter)this.sessionCache.get(this.currentObject);
            this.renderResult();
            this.history.setUserProfile(this.currentObject);
        } else {
            this.messages.getView().stopLoading();
            this.remoteSource.createDocument(this.objectCode, this.objectKey, this.objectCategory, this.currentObject, new DetailsCallback(this));
        }
    }

    private void fetchDetails() {
        // ResultCallback continues in setupInfo and onLoaded once the record arrives.
        this.repository.createRecord(this.objectCode, this.objectLabel, this.objectDetail, this.searchKey, this.objectKey, this.objectCategory, this.forceReload, new ResultCallback(this));
    }

    private void maybeCache(ViewMode mode) {
        // Caches only analytics objects that are neither force-reloaded nor pathological, so those
        // other objects are fetched again each time their mode is shown.
        if (this.objectCategory == MediaCategory.MEDICAL_ANALYTICS && !this.forceReload && !this.pathological) {
            this.view.showHeader(mode.getLocalizedLabel(this.resources), mode.getIconRes());
            this.sessionCache.put(mode, this.response);
        }

    }

    private void updateViewState() {
        if (this.hasAnyData(this.response)) {
            this.view.showContent();
        } else {
            this.view.showNoContent();
        }

    }

    final void onLoaded(ObjectEntry entry, ViewMode mode) {
        // Stored before the check, so a later reload steps on from the mode the record was loaded
        // in.
        this.currentObject = mode;
        if (this.isFullyLoaded(entry.getFilter())) {
            this.messages.getLoginPresenter().showError(new ErrorInfo(ErrorCode.UNKNOWN_ERROR), true);
        } else {
            // True only when the activity and its type exist and the type's label equals the
            // pathological-anatomy label; the flag then keeps the report out of the cache.
            boolean pathological = entry.getActivity() == null || entry.getActivity().getType() == null || !entry.getActivity().getType().getLabel().equals(MedicalSection.PATHOLOGICAL_ANATOMY.getLabel()) ? false : true;
            this.pathological = pathological;
            this.response = entry.getFilter();
            // Title precedence: without an activity, the fallback title is used, or the default
            // petition string when the fallback is empty; with an activity, buildTitle is used.
            this.view.setTitle(entry.getActivity() == null ? (StringUtils.isEmpty(this.fallbackTitle) ? this.resources.getString(R.string.medical_section_petition) : this.fallbackTitle) : this.buildTitle(entry.getActivity()));
            this.updateViewState();
            this.maybeCache(mode);
            this.renderResult();
        }
    }

    final void setupInfo(BookingEntry entry, Worker worker, FormField session) {
        // Binds the booking header only on the first call; later records keep the booking, group
        // and worker from the first one.
        if (this.objectInfo == null || this.group == null) {
            this.objectInfo = entry.getBooking();
            this.group = entry.getAppointment();
            this.objectContext = worker;
            LabelResolver resolver = new LabelResolver(this.resources);
            this.view.applyColors(resolver.resolveLabel(this.objectInfo, this.group), -1);
            this.view.bindData(session, this.objectInfo, this.group, worker);
        }

    }

    /**
     * Stamps endTime and returns the elapsed milliseconds; for example, a start of 1000 and a
     * current time of 1750 give 750. markStart must have run first, because a null startTime
     * cannot be unboxed.
     */
    private long computeResponseTime() {
        this.endTime = System.currentTimeMillis();
        return this.endTime - this.startTime;
    }

    private void closeStream() {
        this.stream.close();
    }

    private HashMap buildMetrics() {
        HashMap map = new HashMap();
        map.put("responseTime", this.computeResponseTime());
        return map;
    }

    private void showUrl(String url) {
        this.view.loadUrl(url);
    }

    /**
     * Only the first item is used. A non-empty third field is written to the sink as bytes;
     * otherwise the second field is loaded as a page. The list must hold at least one item.
     */
    private void showResponse(List items) {
        if (!StringUtils.isEmpty(((ReportFilter.RequiredFields)items.get(0)).getThird())) {
            try {
                this.writeBytes((ReportFilter.RequiredFields)items.get(0));
            } catch (DataSourceException e) {
                e.printStackTrace();
                // A failed write is reported to the user as a message, and the view is not told
                // that the write completed.
                this.messages.getView().showMessage(this.resources.getString(R.string.message_with_action), true);
            }
        } else {
            this.view.loadPage(((ReportFilter.RequiredFields)items.get(0)).getSecond(), this.getUserAgent());
        }

    }

    /**
     * Branches in order: audio-visual objects load the first included item's page; otherwise the
     * first excluded comment's body is loaded as a URL; otherwise a non-null title is loaded as a
     * URL; otherwise the included items go through showResponse. response must be set, and the
     * first and last branches need a non-empty included list.
     */
    final void renderResult() {
        if (this.objectCategory == MediaCategory.AUDIO_VISUAL_MATERIAL) {
            this.view.loadPage(((ReportFilter.RequiredFields)this.response.getIncludedItems().get(0)).getSecond(), this.getUserAgent());
        } else if (!CollectionUtils.isEmptyList(this.response.getExcludedItems())) {
            // Marks the comment URL as shown, so toggleSource can switch back to the included
            // items.
            this.showingDetail = true;
            this.showUrl(((ReportFilter.Comment)this.response.getExcludedItems().get(0)).getBody());
        } else if (this.response.getTitle() != null) {
            this.showUrl(this.response.getTitle());
        } else {
            this.messages.getView().startLoading();
            this.showingDetail = false;
            this.showResponse(this.response.getIncludedItems());
        }

    }

    private String buildTitle(MedicalRecord activity) {
        // Gives the type title, a colon and the description when the activity has a type;
        // otherwise it gives the category's label.
        return activity != null && activity.getType() != null ? activity.getType().getTitle(this.resources) + ": " + activity.getDescription() : this.objectCategory.getLabel(this.resources);
    }

    public Booking getObjectInfo() {
        return this.objectInfo;
    }

    public Worker getObjectContext() {
        return this.objectContext;
    }

    public String getUserAgent() {
        // In landscape this is a fixed desktop-browser user agent; in portrait it is null, which
        // loadPage receives unchanged.
        return this.resources.isLandscape() ? "Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Safari/537.36" : null;
    }

    public boolean isGeneralGroup() {
        // True when a group is set and its name is either null or matches none of the three fixed
        // names, compared ignoring case; false when no group is set.
        return this.group != null && (this.group.getName() == null || !this.group.getName().equalsIgnoreCase("Quirofanos") && !this.group.getName().equalsIgnoreCase("Pase de Rehabilitacion") && !this.group.getName().equalsIgnoreCase("Consultas Externas"));
    }

    public void refreshView() {
        // Does nothing until setupInfo has stored a booking; after that it rebinds using the
        // session stored by ResultCallback.
        if (this.objectInfo != null) {
            this.view.resetView();
            this.view.bindData(this.session, this.objectInfo, this.group, this.objectContext);
            this.view.notifyDataChanged();
        }
    }

    public void startLoading() {
        this.messages.getView().stopLoading();
        // fetchDetails runs only once the login flow allows it.
        this.messages.runAfterLogin(() -> {
            this.fetchDetails();
        });
    }

    /**
     * Callbacks check for a null view, so their results and errors are dropped after detach.
     * The sink is closed here.
     */
    public void detach() {
        this.view = null;
        this.closeStream();
    }

    public void setFallbackTitle(String title) {
        this.fallbackTitle = title;
    }

    public void setSearchKey(String key) {
        this.searchKey = key;
    }

    public void setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
    }

    public void setObjectKeyAndCategory(String key, MediaCategory category) {
        this.objectKey = key;
        this.objectCategory = category;
    }

    public void setObjectNames(String code, String label, String detail) {
        this.objectCode = code;
        this.objectLabel = label;
        this.objectDetail = detail;
    }

    public void setMessages(AuthFlow messages) {
        this.messages = messages;
    }

    public void setView(MedicalObjectAsUrlPresenter.View2 view) {
        this.view = view;
    }

    public void markStart() {
        this.startTime = System.currentTimeMillis();
    }

    public void showNotice() {
        this.messages.getView().showInfo(this.resources.getString(R.string.medical_object_as_url_presenter_info));
    }

    public void toggleSource() {
        // Switches between the included items and the first excluded comment's URL. The flag is
        // flipped after showing, so it describes what is now on screen. Showing the URL needs a
        // non-empty excluded list.
        if (this.showingDetail) {
            this.showResponse(this.response.getIncludedItems());
        } else {
            this.showUrl(((ReportFilter.Comment)this.response.getExcludedItems().get(0)).getBody());
        }

        this.showingDetail = !this.showingDetail;
    }

    public void reload() {
        // Steps to the next view mode before loading, so each call shows a different mode's
        // report, served from the cache when one is stored.
        this.currentObject = ViewMode.next(this.currentObject);
        this.view.showHeader(this.currentObject.getLocalizedLabel(this.resources), this.currentObject.getIconRes());
        this.messages.runAfterLogin(() -> {
            this.loadData();
        });
    }

    public void onWebViewLoading(String url) {
        // Records the load time once: the first matching URL sets endTime through
        // computeResponseTime, so later URLs are ignored. If markStart never ran, the subtraction
        // throws after endTime is already set, so nothing is recorded and no retry happens.
        if (this.endTime == null && url.contains("carestream")) {
            try {
                this.metrics.saveState("metrics.webview_loading", this.buildMetrics());
            } catch (Exception e) {
                // metrics are optional; a failure must not affect loading
            }
        }

    }

    public Encounter getGroup() {
        return this.group;
    }

    public FormField getSession() {
        return this.session;
    }

    /**
     * Operations the presenter calls on its screen in addition to those of BaseView.
     */
    public interface View2 extends BaseView {
        void resetView();

        void onWriteComplete();

        void loadUrl(String url);

        void setTitle(String title);

        void showNoContent();

        void notifyDataChanged();

        void bindData(FormField session, Booking info, Encounter appointment, Worker worker);

        void showHeader(String title, int iconRes);

        void loadPage(String url, String userAgent);

        void showContent();
    }
}
