/*
 * Drives a screen where the user picks what to create for a loaded case: photo, video,
 * chemotherapy or hematuria. onStart loads the case through CaseLoader with the four values last
 * passed to setImageFields, unless imageId is set and no upload is pending. LoadCallback stores
 * the unit, appointment, booking and worker, derives a color, and then either shows the default
 * view or continues with loadTypes. loadTypes uses the preset type or fetches the types through
 * NotesLoader, falling back to all four on error, and then runs FlagChecker after login;
 * ResultCallback renders the summary rows. attachView must run before any method that touches the
 * view.
 */
package com.zenvemex.iycp.presentation.create_image;

import app.ui.LabelResolver;

import app.login.AuthFlowController;
import app.login.BaseView;

import app.util2.ReportItemCollector;
import app.util2.StringUtils;

import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.PhotoAction;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;

import app.usecase.FlagChecker;
import app.usecase.NotesLoader;
import app.usecase.CaseLoader;

import com.zenvemex.iycp.R;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ImageCreatePresenter {
    /**
     * Package-visible so ResultCallback can hide progress and show messages through the auth
     * flow's view.
     */
    final AuthFlowController authFlow;
    /**
     * Package-visible so ResultCallback can look up the shared error string.
     */
    final ResourceProvider resources;
    private final ReportItemCollector layoutBuilder;
    private final SyncCallbacks syncCallbacks;
    private final CaseLoader valueLoader;
    private final FlagChecker flagChecker;
    private final NotesLoader notesLoader;
    /**
     * When empty, a case load continues into loadTypes. When set, onStart can skip loading and
     * show the default view directly.
     */
    private String imageId;
    /**
     * When non-null, loadTypes skips NotesLoader and uses only this type.
     */
    private PhotoAction currentType;
    private String imageLabel;
    private String fieldA;
    /**
     * Holds the single preset type, the loaded types or the four-type fallback, depending on how
     * loadTypes ended.
     */
    private List typeList;
    private String fieldB;
    private String fieldC;
    private String fieldD;
    /**
     * Set by LabelResolver from the booking and appointment in LoadCallback; it stays 0 until a
     * case has loaded.
     */
    private int color;
    private FormField imageData;
    private Booking imageInfo;
    private String imageUrl;
    private String imageNote;
    private Encounter appointment;
    private Worker imageOptions;
    private boolean flag;
    private boolean inProgress;
    private ImageCreateView view;

    public interface ImageCreateView extends BaseView {
        boolean isTypeChangePending();

        void confirmTypeChange(PhotoAction photoAction, PhotoAction photoAction2);

        void showAvailableTypes(List<PhotoAction> list);

        void showChemotherapyOption();

        void showDefault();

        void showError();

        void showHematuria(boolean z);

        void showImageDetails(FormField formField, Booking booking, Encounter appointment2, Worker worker2);

        void showPhotoOption();

        void showProgress2();

        void showSummary();

        void showTypes(List list);

        void showVideoOption();

        void hideSpinner();

        boolean hasPendingUpload();
    }

    /**
     * Handles the result of uploadImage. On success the four admission parts are stored first
     * because resolveLabel reads the booking and appointment just stored. With no imageId,
     * loadTypes carries the chain on and progress is hidden further along; otherwise progress is
     * hidden here.
     */
    class LoadCallback implements CaseLoader.ValueCallback {
        @Override
        public void onValueLoaded(AdmissionWithUnit admissionWithUnit) {
            ImageCreatePresenter.this.imageData = admissionWithUnit.getUnit();
            ImageCreatePresenter.this.appointment = admissionWithUnit.getAppointment();
            ImageCreatePresenter.this.imageInfo = admissionWithUnit.getBooking();
            ImageCreatePresenter.this.imageOptions = admissionWithUnit.getWorker();
            ImageCreatePresenter.this.color = new LabelResolver(ImageCreatePresenter.this.resources).resolveLabel(ImageCreatePresenter.this.imageInfo, ImageCreatePresenter.this.appointment);
            ImageCreatePresenter.this.view.showImageDetails(ImageCreatePresenter.this.imageData, ImageCreatePresenter.this.imageInfo, ImageCreatePresenter.this.appointment, ImageCreatePresenter.this.imageOptions);
            ImageCreatePresenter.this.view.applyColors(ImageCreatePresenter.this.color, -1);
            if (StringUtils.isEmpty(ImageCreatePresenter.this.imageId)) {
                ImageCreatePresenter.this.loadTypes();
                return;
            }
            ImageCreatePresenter.this.view.showDefault();
            ImageCreatePresenter.this.authFlow.getView().hideProgress();
        }

        @Override
        public void onError(ErrorInfo error) {
            // Hides the progress started by uploadImage and shows the shared error message; any
            // previously stored case data is left unchanged.
            ImageCreatePresenter.this.authFlow.getView().hideProgress();
            ImageCreatePresenter.this.authFlow.getView().showMessage(ImageCreatePresenter.this.resources.getString(R.string.list_presenter_error), true);
        }
    }

    public ImageCreatePresenter(SyncCallbacks syncCallbacks, AuthFlowController authFlow, ResourceProvider resources, CaseLoader valueLoader, FlagChecker flagChecker, NotesLoader notesLoader) {
        this.syncCallbacks = syncCallbacks;
        this.authFlow = authFlow;
        this.resources = resources;
        this.valueLoader = valueLoader;
        this.flagChecker = flagChecker;
        this.notesLoader = notesLoader;
        this.layoutBuilder = new ReportItemCollector();
    }

    /**
     * Uses imageData and appointment from the last successful case load; ResultCallback receives
     * the outcome.
     */
    private void retryUpload() {
        this.flagChecker.checkFlag(this.imageData, this.appointment, new ResultCallback(this));
    }

    /**
     * The progress shown here is hidden by LoadCallback or by a later step of the chain that
     * LoadCallback starts.
     */
    private void uploadImage() {
        this.authFlow.getView().showProgress();
        this.valueLoader.loadValue(this.fieldA, this.fieldB, this.fieldC, this.fieldD, new LoadCallback());
    }

    /**
     * Maps each type to its view method, and any other PhotoAction value falls to showDefault.
     * hasFlag matters only for HEMATURIA: chooseType and selectType pass false, and loadTypes
     * passes true for a preset type.
     */
    private void dispatchType(PhotoAction type, boolean hasFlag) {
        switch (type) {
            case CREATE_PHOTO:
                this.view.showPhotoOption();
                return;
            case CREATE_VIDEO:
                this.view.showVideoOption();
                return;
            case CHEMOTHERAPY:
                this.view.showChemotherapyOption();
                return;
            case HEMATURIA:
                this.view.showHematuria(hasFlag);
                return;
            default:
                this.view.showDefault();
                return;
        }
    }

    private void notifyTypesLoaded() {
        // The flag check is handed to runAfterLogin rather than called directly, so it runs when
        // that controller invokes it.
        this.authFlow.runAfterLogin(() -> retryUpload());
    }

    /**
     * Package-visible for ResultCallback. ReportItemCollector builds the rows from the loaded unit
     * and appointment plus the flag result, and the summary is shown after the rows.
     */
    final void refreshAfterUpload(boolean flag) {
        this.view.showTypes(this.layoutBuilder.collectAll(this.imageData, this.appointment, flag));
        this.view.showSummary();
    }

    public boolean isInProgress() {
        return this.inProgress;
    }

    public Encounter getAppointment() {
        return this.appointment;
    }

    public FormField getImageData() {
        return this.imageData;
    }

    public String getImageLabel() {
        return this.imageLabel;
    }

    public Booking getImageInfo() {
        return this.imageInfo;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getImageId() {
        return this.imageId;
    }

    public String getImageNote() {
        return this.imageNote;
    }

    /**
     * Autoboxes the primitive field, so the result is never null.
     */
    public Boolean getFlag() {
        return this.flag;
    }

    public Worker getImageOptions() {
        return this.imageOptions;
    }

    /**
     * Resets progress and the spinner before closing the auth flow's view.
     */
    public void onStop() {
        this.view.showProgress2();
        this.view.hideSpinner();
        this.authFlow.getView().close();
    }

    public void onStart() {
        // Loads when an upload is pending or imageId is empty. With imageId set and nothing
        // pending, it goes straight to showDefault without loading the case.
        if (this.view.hasPendingUpload() || StringUtils.isEmpty(this.imageId)) {
            uploadImage();
        } else {
            this.view.showDefault();
        }
    }

    public void onCancel() {
        this.syncCallbacks.onStart();
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public void setCurrentType(PhotoAction type) {
        this.currentType = type;
    }

    public void setImageLabel(String label) {
        this.imageLabel = label;
    }

    void setImageFields(String fieldA, String fieldB, String fieldC, String fieldD) {
        this.fieldA = fieldA;
        this.fieldB = fieldB;
        this.fieldC = fieldC;
        this.fieldD = fieldD;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageNote(String imageNote) {
        this.imageNote = imageNote;
    }

    public void setFlag(Boolean flag) {
        // Unboxes the argument, so passing null throws a NullPointerException.
        this.flag = flag.booleanValue();
    }

    public void attachView(ImageCreateView view) {
        this.view = view;
    }

    public void refreshView() {
        this.view.showError();
    }

    /**
     * If the view reports a pending change, it is asked to confirm moving from the current type to
     * action, and currentType stays as it is until then. Otherwise the switch happens at once.
     */
    public void chooseType(PhotoAction action) {
        if (this.view.isTypeChangePending()) {
            this.view.confirmTypeChange(this.currentType, action);
            return;
        }
        this.currentType = action;
        dispatchType(action, false);
    }

    /**
     * Unlike chooseType, this switches without consulting isTypeChangePending.
     */
    public void selectType(PhotoAction action) {
        this.currentType = action;
        dispatchType(this.currentType, false);
    }

    public void loadTypes() {
        // A preset type short-circuits the lookup: the list becomes that one type, it is
        // dispatched with hasFlag true and progress is hidden here. Neither showAvailableTypes nor
        // the flag check is reached.
        if (this.currentType != null) {
            this.typeList = Collections.singletonList(this.currentType);
            dispatchType(this.currentType, true);
            this.authFlow.getView().hideProgress();
            return;
        }
        // Needs imageOptions, which LoadCallback sets from the loaded case's worker; getUnit is
        // called on it directly.
        this.notesLoader.loadNotes(this.imageOptions.getUnit(), new app.usecase.ResultCallback<List<PhotoAction>>() {
            @Override
            public void onSuccess(List<PhotoAction> result) {
                ImageCreatePresenter.this.typeList = result;
                ImageCreatePresenter.this.view.showAvailableTypes(ImageCreatePresenter.this.typeList);
                ImageCreatePresenter.this.notifyTypesLoaded();
            }

            @Override
            public void onError(ErrorInfo value) {
                // On failure the view still gets a list, with all four types in this fixed order,
                // and the flag check still runs.
                ImageCreatePresenter.this.typeList = Arrays.asList(new PhotoAction[]{PhotoAction.CREATE_PHOTO, PhotoAction.CREATE_VIDEO, PhotoAction.CHEMOTHERAPY, PhotoAction.HEMATURIA});
                ImageCreatePresenter.this.view.showAvailableTypes(ImageCreatePresenter.this.typeList);
                ImageCreatePresenter.this.notifyTypesLoaded();
            }
        });
    }

    public int getColor() {
        return this.color;
    }
}
