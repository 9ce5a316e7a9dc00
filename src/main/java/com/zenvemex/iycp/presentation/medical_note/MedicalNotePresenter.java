/*
 * Controls how the medical note screen loads and which buttons it shows. The activity sets the
 * patient keys, codes, note type, navigator and view, then calls load. load shows the spinner,
 * fetches a FormField through the SelectedCenterLoader, picks the sender mapped to the note type
 * and runs it after login. MedicalNoteLoadCallback stores the result in the presenter's fields and
 * calls updateView, which sets the note text, description, print button and FAB and hides the
 * spinner. Save and send pass the current keys to the view, using loaded values before the
 * fallbacks.
 */
package com.zenvemex.iycp.presentation.medical_note;

import app.android.AndroidEnvironment;
import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.login.BaseView;
import app.model3.MedicalRecord;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.LabeledItem;
import app.model3.MedicalSection;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.usecase.DocumentCreator;
import app.usecase.SelectedCenterLoader;
import app.usecase.ResultCallback;
import app.usecase.StudyRequestDispatcher;
import app.usecase.StudyRequestSender;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;

import java.util.HashMap;

public class MedicalNotePresenter
{
    /**
     * Maps each supported MedicalSection to the sender that loads it; only NOTE and
     * MATERNAL_FETAL_STUDY have entries.
     */
    private final HashMap formHandlers;
    /**
     * This field and the other package-visible ones (formData, recordHeader, visit, resources,
     * secondKey) are written and read directly by MedicalNoteLoadCallback.
     */
    MedicalNoteView view;
    private final SelectedCenterLoader repository;
    private MedicalSection noteType;
    /**
     * Used in place of the visit's code until a visit is loaded.
     */
    private String fallbackCode;
    /**
     * Used in place of the booking's id until a booking is loaded.
     */
    private String fallbackId;
    Worker formData;
    private FormField noteRecord;
    Booking recordHeader;
    Encounter visit;
    final ResourceProvider resources;
    private boolean readOnly;
    private AuthFlow navigator;
    private String label;
    private String title;
    private String firstKey;
    String secondKey;
    
    MedicalNotePresenter(final AndroidEnvironment resources, final DocumentCreator documentCreator, final StudyRequestDispatcher studyRequestDispatcher, final SelectedCenterLoader repository) {
        this.resources = resources;
        this.repository = repository;
        (this.formHandlers = new HashMap()).put(MedicalSection.NOTE, documentCreator);
        this.formHandlers.put(MedicalSection.MATERNAL_FETAL_STUDY, studyRequestDispatcher);
    }
    
    private void fetchNote(final StudyRequestSender studyRequestSender) {
        // On a reload, secondKey may already hold the appointment name that an earlier callback
        // filled in.
        studyRequestSender.sendStudyRequest(this.firstKey, this.secondKey, this.fallbackId, this.fallbackCode, this.label, this.title, this.readOnly, new MedicalNoteLoadCallback(this));
    }
    
    final void showError(final ErrorInfo typedValue2) {
        this.navigator.getLoginPresenter().showError(typedValue2, this.resources.getString(R.string.error_create_note), true);
    }
    
    private void showStatus(final LabeledItem labeledItem) {
        if (!StringUtils.isEmpty(labeledItem.getSecondary())) {
            this.view.appendNote(labeledItem.getSecondary());
        }
        // The print button appears only when the booking matches the visit, a status text exists,
        // and the visit has a code and is open; otherwise it is hidden, so each load resets it.
        if (this.recordHeader.matchesAppointment(this.visit) && !StringUtils.isEmpty(labeledItem.getSecondary()) && !StringUtils.isEmpty(this.visit.getCode()) && this.visit.isOpen()) {
            this.view.showPrintButton();
        }
        else {
            this.view.hidePrintButton();
        }
    }
    
    private void updateButtons(final Worker worker2, final LabeledItem labeledItem) {
        // The FAB needs the same booking-visit match and an open visit with a code, plus the
        // worker's unit equal to the status text; unit "A" with status "B" hides it.
        if (this.recordHeader.matchesAppointment(this.visit) && this.visit.isOpen() && worker2.getUnit().equals(labeledItem.getSecondary()) && !StringUtils.isEmpty(this.visit.getCode())) {
            this.view.showFab();
        }
        else {
            this.view.hideFab();
        }
    }
    
    final void updateView(final Worker worker2, final MedicalRecord activity2, final LabeledItem labeledItem) {
        // The order matters: showDescription sets noteTitle, then showStatus may append the
        // printed text to it, and the spinner is hidden last.
        this.updateButtons(worker2, labeledItem);
        this.view.showNoteText(this.describeNote(activity2));
        this.view.showDescription(labeledItem.getPrimary());
        this.showStatus(labeledItem);
        this.navigator.getView().hideLoading();
    }
    
    private void runLoad(final StudyRequestSender studyRequestSender) {
        // The lambda captures the sender chosen for this load, so the deferred fetch uses that
        // one.
        this.navigator.runAfterLogin(() -> this.fetchNote(studyRequestSender));
    }
    
    private void loadNoteData() {
        this.repository.load(new ResultCallback() {
            public void onFormFieldLoaded(final FormField noteRecord) {
                MedicalNotePresenter.this.noteRecord = noteRecord;
                // A note type without a mapped sender ends in an unknown-error message and sends
                // no request.
                final StudyRequestSender studyRequestSender = (StudyRequestSender)MedicalNotePresenter.this.formHandlers.get(MedicalNotePresenter.this.noteType);
                if (studyRequestSender != null) {
                    MedicalNotePresenter.this.runLoad(studyRequestSender);
                }
                else {
                    MedicalNotePresenter.this.showError(new ErrorInfo(ErrorCode.UNKNOWN_ERROR));
                }
            }
            
            @Override
            public void onError(final ErrorInfo typedValue2) {
                // The loader's own error is replaced with UNKNOWN_ERROR before it is shown.
                MedicalNotePresenter.this.showError(new ErrorInfo(ErrorCode.UNKNOWN_ERROR));
            }
            
            @Override
            public void onSuccess(final Object o) {
                // The result arrives as Object and is cast to FormField before it is handled.
                this.onFormFieldLoaded((FormField)o);
            }
        });
    }
    
    /**
     * With an activity the text is "<localized type>: <summary>". Without one, a fixed description
     * is chosen by note type.
     */
    private String describeNote(final MedicalRecord activity2) {
        String s;
        if (activity2 != null) {
            s = activity2.getType().getTitle(this.resources) + ": " + activity2.getSummary();
        }
        else {
            // With no activity, MATERNAL_FETAL_STUDY selects its own description and every other
            // type gets the clinical one.
            s = ((this.noteType == MedicalSection.MATERNAL_FETAL_STUDY) ? this.resources.getString(R.string.maternal_fetal_note_description) : this.resources.getString(R.string.clinical_note_description));
        }
        return s;
    }
    
    public void load() {
        // setNavigator must be called first; the spinner shown here is hidden in updateView.
        this.navigator.getView().showLoading();
        this.loadNoteData();
    }
    
    public void setSubtitle(final String fallbackCode) {
        this.fallbackCode = fallbackCode;
    }
    
    public void setReadOnly(final boolean readOnly) {
        this.readOnly = readOnly;
    }
    
    public void setNoteType(final MedicalSection noteType, final String label, final String title) {
        this.label = label;
        this.title = title;
        this.noteType = noteType;
    }
    
    public void setPatientInfo(final String firstKey, final String secondKey, final String fallbackId) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.fallbackId = fallbackId;
    }
    
    public void setNavigator(final AuthFlow navigator) {
        this.navigator = navigator;
    }
    
    public void setView(final MedicalNoteView view) {
        this.view = view;
    }
    
    public void onSave() {
        // Before the load completes, recordHeader and visit are null, so fallbackId and
        // fallbackCode are passed instead.
        this.view.onSendRequested(this.firstKey, this.secondKey, (this.recordHeader != null) ? this.recordHeader.getId() : this.fallbackId, (this.visit != null) ? this.visit.getCode() : this.fallbackCode, this.label);
    }
    
    public void onSend() {
        this.view.onSaveRequested(this.firstKey, this.secondKey, (this.recordHeader != null) ? this.recordHeader.getId() : this.fallbackId, (this.visit != null) ? this.visit.getCode() : this.fallbackCode, this.label);
    }
    
    public void onBack() {
        this.navigator.getView().goBack();
    }
    
    public Encounter getSelectedVisit() {
        return this.visit;
    }
    
    public FormField getNoteRecord() {
        return this.noteRecord;
    }
    
    public Booking getRecordHeader() {
        return this.recordHeader;
    }
    
    public Worker getFormData() {
        return this.formData;
    }
    
    // Appointments of these services do not get the editable form.
    public boolean isEditable(final Encounter appointment2) {
        // A null appointment is never editable; a null name is editable; the three names are
        // compared ignoring case.
        return appointment2 != null && (appointment2.getName() == null || (!appointment2.getName().equalsIgnoreCase("Quirofanos") && !appointment2.getName().equalsIgnoreCase("Pase de Rehabilitacion") && !appointment2.getName().equalsIgnoreCase("Consultas Externas")));
    }
    
    /**
     * The callbacks the presenter uses to update the screen; MedicalNoteActivity implements it and
     * passes itself in through setView.
     */
    public interface MedicalNoteView extends BaseView
    {
        void showNoteText(final String p0);
        
        void showFab();
        
        void hideFab();
        
        /**
         * Both request callbacks take the first key, second key, booking id, code and label, in
         * that order.
         */
        void onSaveRequested(final String p0, final String p1, final String p2, final String p3, final String p4);
        
        void onSendRequested(final String p0, final String p1, final String p2, final String p3, final String p4);
        
        void showPrintButton();
        
        void hidePrintButton();
        
        void showRecord(final FormField p0, final Booking p1, final Encounter p2, final Worker p3);
        
        void showDescription(final String p0);
        
        void appendNote(final String p0);
    }
}
