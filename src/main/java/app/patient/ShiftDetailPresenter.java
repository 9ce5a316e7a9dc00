/*
 * Fills one ScheduleView row for a booking and its selected encounter. Callers set the schedule,
 * view, profile and session, and optionally the encounter, ordering, paging state, edit mode and
 * color. They then call render, which runs a fixed sequence of steps that each show or hide one
 * part of the row depending on edit mode, the encounter's department name and the profile's role.
 * Department-specific text and priority come from two static maps of extractors. openItem starts
 * one of two asynchronous loads whose results are published through the SyncCallbacks messenger.
 */
package app.patient;

import android.graphics.Color;

import app.android.AndroidEnvironment;

import app.form.ui.ErrorDialogPresenter;

import app.login.AuthFlowController;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import app.util2.DateFormatter;
import app.util2.DateSpanFactory;
import app.util2.ResultMapper;
import app.util2.StringUtils;

import app.events.SyncCallbacks;

import app.label.TitledItem;

import app.model3.Encounter;
import app.model3.Attachment;
import app.model3.Booking;
import app.model3.PriorityLevel;
import app.model3.Department;
import app.model3.Dimensions;
import app.model3.ElapsedUnit;
import app.model3.Episode;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.SortOrder;
import app.model3.SurgeryCase;
import app.model3.SurgeryEpisode;
import app.model3.TriageLevel;
import app.model3.AsaLevel;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.model3.ZoneStatus;

import app.consultation.PatientFlagMapper;
import app.consultation.ScheduleView;

import app.ui.LabelResolver;

import app.ui4.PhoneNumberPresenter;

import app.usecase.DateRangeResolver;
import app.usecase.ListingLoader;
import app.usecase.ResultCallback;
import app.usecase.TaskLauncher;

import androidx.core.util.Pair;

import java.sql.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShiftDetailPresenter {
    // Text extractors keyed by department name
    private static final Map valueExtractors = new HashMap<>();
    // Priority extractors keyed by department name
    private static final Map assignedExtractors;

    private final DateSpanFactory builder;
    private final TaskLauncher loader;

    private final AuthFlowController host;
    private final ListingLoader dischargeService;
    private final SyncCallbacks messenger;
    protected final AndroidEnvironment context;
    private PhoneNumberPresenter session;
    private Worker profile2;
    private Booking schedule;
    private Encounter selectedItem;
    private ScheduleView view2;
    private SearchFilter ordering2;
    private FormField pagingState2;

    /**
     * Read by most render steps to choose between two layouts, and by findExtractor, which ignores
     * the department in this mode.
     */
    private boolean editMode;
    /**
     * -1 means no color was requested, and resolveColor then derives one from the booking and
     * encounter.
     */
    private int requestedColor = -1;
    /**
     * Set by resolveColor at the start of render and read by showSlot and showLinkedItem.
     */
    private int accentColor;


    /**
     * Acts only in view mode for an ExternalConsultation with a unit name; otherwise the view is
     * left untouched.
     */
    private void showComment() {
        if (!editMode && selectedItem instanceof ExternalConsultation && !StringUtils.isEmpty(((ExternalConsultation) selectedItem).getUnitName())) {
            view2.showTitle(((ExternalConsultation) selectedItem).getUnitName());
        }
    }

    /**
     * The booking date is shown only outside edit mode; a null date or edit mode hides the footer.
     */
    private void showRoom() {
        if (schedule.getDate() != null && !editMode) {
            view2.showDate(schedule.getDate(), -1);
        } else {
            view2.hideFooter();
        }
    }

    /**
     * Runs only in edit mode with an encounter. Surgery encounters get the scheduled-to-start
     * range with isTime false. Others use isTime true: an Episode under DISCHARGE_TIME_ASCENDING
     * ordering shows its due date as today, yesterday or a day-month date (null when missing), and
     * all remaining encounters show relative creation time. Empty or null text falls back to
     * showProgress.
     */
    private void showDates() {
        if (selectedItem != null && editMode) {
            String text;
            boolean isTime;
            if (Department.isSurgery(selectedItem.getName())) {
                text = buildRangeText();
                isTime = false;
            } else {
                isTime = true;
                if (selectedItem instanceof Episode && ordering2 != null && ordering2.getSortOrder() == SortOrder.DISCHARGE_TIME_ASCENDING) {
                    if (((Episode) selectedItem).getDueDate() != null) {
                        if (CalendarUtils.isToday(((Episode) selectedItem).getDueDate())) {
                            text = context.getString(R.string.today);
                        } else if (CalendarUtils.isYesterday(((Episode) selectedItem).getDueDate())) {
                            text = context.getString(R.string.yesterday);
                        } else {
                            text = CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE_NO_YEAR, ((Episode) selectedItem).getDueDate().getTime());
                        }
                    } else {
                        text = null;
                    }
                } else {
                    text = formatTime();
                }
            }
            if (!StringUtils.isEmpty(text)) {
                view2.showNote(text, isTime);
            } else {
                view2.showProgress();
            }
        }
    }

    private void reportView() {
        // Forwards the worker's unit and the current state to the session's presenter; session and
        // profile2 must be set before render.
        session.getPresenter().load(profile2.getUnit(), schedule, selectedItem, editMode);
    }

    private void showDescription() {
        // Hidden when there is no encounter, when it is an external consultation, when it has no
        // note, or when the booking does not match it.
        if (selectedItem == null || Department.isExternalConsultation(selectedItem.getName()) || StringUtils.isEmpty(selectedItem.getNote()) || !schedule.matchesAppointment(selectedItem)) {
            view2.onRefresh();
        } else {
            // A SurgeryEpisode's non-empty anesthesia note takes precedence over the general note;
            // the overlay dimension is passed only in edit mode, otherwise -1.
            view2.showTotals(selectedItem instanceof SurgeryEpisode && !StringUtils.isEmpty(((SurgeryEpisode) selectedItem).getAnesthesiaNote())
                    ? ((SurgeryEpisode) selectedItem).getAnesthesiaNote() : selectedItem.getNote(), editMode ? context.dimenToPx(R.dimen.background_disabled) : -1, context.dimenToPx(R.dimen.theme_accent)
            );
        }
    }

    private void showTitle() {
        // A null or surgery encounter returns without any view call.
        if (selectedItem == null || Department.isSurgery(selectedItem.getName())) {
            return;
        }
        String title;
        if (Department.isEmergencyRoom(selectedItem.getName())) {
            title = selectedItem.getShortLabel();
        } else {
            title = selectedItem.getBody();
        }
        int color;
        int overlayColor;
        if (editMode) {
            color = context.dimenToPx(R.dimen.theme_accent);
            overlayColor = context.dimenToPx(R.dimen.background_disabled);
        } else {
            color = context.dimenToPx(R.dimen.theme_accent);
            overlayColor = -1;
        }
        // Example: an ordering with exactly one unit and a hospitalization detail shows nothing,
        // even for a non-empty title; with no ordering or with two units, the title is shown.
        if (!StringUtils.isEmpty(title) && (ordering2 == null || ordering2.getUnitList().size() > 1 || !Department.isHospitalization(selectedItem.getDetail()))) {
            view2.showRange(title, color, overlayColor);
        } else {
            view2.showNothing();
        }
    }

    private void showAttachment() {
        // Only the two department names in assignedExtractors get a priority; any other name, a
        // null encounter or a null priority hides it.
        ResultMapper assignedExtractor = findAssignedExtractor(selectedItem);
        if (assignedExtractor != null) {
            PriorityLevel firstPriority = (PriorityLevel) assignedExtractor.map(schedule, selectedItem);
            if (firstPriority != null) {
                view2.showItems(firstPriority, editMode);
            } else {
                view2.hideEmpty();
            }
        } else {
            view2.hideEmpty();
        }
    }

    private void showActions() {
        // Requires both a nurse-or-auxiliary profile and an actionable encounter.
        if ((profile2.isNurseOrAuxiliary()) && selectedItem != null && selectedItem.isActionable()) {
            view2.showHint();
        } else {
            view2.showEmpty2();
        }
    }

    private void showStatusColor() {
        // Applies only to emergency-room encounters that match the booking and are not blocked;
        // open ones use their own color resource and the rest use the overlay dimension.
        if (selectedItem != null && Department.isEmergencyRoom(selectedItem.getName()) && schedule.matchesAppointment(selectedItem) && !selectedItem.isBlocked()) {
            if (selectedItem.isOpen()) {
                view2.showPage(context.dimenToPx((selectedItem.getColorRes())));
            } else {
                view2.showPage(context.dimenToPx((R.dimen.background_overlay)));
            }
        } else {
            view2.clearFilters();
        }
    }

    /**
     * In edit mode the full name is used regardless of department, even without an encounter.
     * Otherwise a missing encounter gives null and an unknown name falls back to the "default"
     * entry, so "Quirofanos" maps to DescriptionExtractor and any other name to ItemTextExtractor.
     */
    private ResultMapper findExtractor(Encounter context) {
        if (editMode) {
            return new PlainTextExtractor();
        }
        if (context == null) {
            return null;
        }
        ResultMapper extractor = (ResultMapper) valueExtractors.get(context.getName());
        return extractor == null ? (ResultMapper) valueExtractors.get("default") : extractor;
    }

    /**
     * There is no fallback here: names other than the two registered ones return null.
     */
    private ResultMapper findAssignedExtractor(Encounter context) {
        if (context == null) {
            return null;
        }
        return (ResultMapper) assignedExtractors.get(context.getName());
    }

    /**
     * Returns an empty string unless the encounter is a SurgeryEpisode with both dates, and
     * showDates turns that empty string into showProgress.
     */
    private String buildRangeText() {
        if (!(selectedItem instanceof SurgeryEpisode)) {
            return "";
        }
        SurgeryEpisode surgeryEpisode = (SurgeryEpisode) selectedItem;
        if (surgeryEpisode.getScheduledDate() != null && surgeryEpisode.getStartDate() != null) {
            return DateFormatter.formatTime(surgeryEpisode.getScheduledDate().getTime()) +
                    " - " +
                    DateFormatter.formatTime(surgeryEpisode.getStartDate().getTime());
        } else {
            return "";
        }
    }

    /**
     * Loading is shown before submitting; on success it is hidden and the loaded string is
     * published with dimensions built from the resolved label and -1.
     */
    private void loadDetails() {
        host.getView().showLoading();
        loader.submit(profile2, schedule, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                onStringLoaded((String) result);
            }

            @Override
            public void onError(ErrorInfo error) {
                new ErrorDialogPresenter(host, context).showError(error);
            }

            public void onStringLoaded(String value) {
                host.getView().hideLoading();
                messenger.onDimensionsEvent(value, new Dimensions(new LabelResolver(context).resolveLabel(schedule, selectedItem), -1));
            }
        });
    }

    /**
     * Applies accentColor, so resolveColor must have run first; edit mode skips it.
     */
    private void showSlot() {
        if (!editMode) {
            view2.setSelection(accentColor);
        }
    }

    private void subscribeToEvents() {
        // External consultations show retry, footer and their remarks; everything else shows the
        // search part.
        if (selectedItem != null && Department.isExternalConsultation(selectedItem.getName())) {
            view2.showRetry();
            view2.showFooter();
            view2.showMessage(selectedItem.getRemarks());
        } else {
            view2.showSearch();
        }
    }

    private void loadPatientList() {
        // Empty text returns without any view call. Upper case applies in edit mode unless the
        // encounter is surgery. The color is -1 outside edit mode, the accent for upper case and
        // black otherwise. A null extractor, reached in view mode without an encounter, shows
        // retry.
        ResultMapper map = findExtractor(selectedItem);
        if (map != null) {
            if (StringUtils.isEmpty((String) map.map(schedule, selectedItem))) {
                return;
            }
            boolean isUppercase = editMode && (selectedItem == null || !Department.isSurgery(selectedItem.getName()));
            view2.showSnack((String) map.map(schedule, selectedItem), isUppercase, !editMode ? -1 : (isUppercase ?
                    context.dimenToPx(R.dimen.theme_accent) : Color.BLACK));
        } else {
            view2.showRetry();
        }
    }

    private void showZoneLabel() {
        // The warning appears only in view mode, for emergency-room encounters whose booking call
        // type is NOT_IN_ZONE.
        if (!editMode && selectedItem != null && Department.isEmergencyRoom(selectedItem.getName()) && schedule.getCallType() == ZoneStatus.NOT_IN_ZONE) {
            view2.showWarning(schedule.getCallType().getMessage(context));
        } else {
            view2.hideBadge();
        }
    }

    private void showSheet() {
        if (editMode && selectedItem instanceof SurgeryEpisode) {
            // The check is on selectedItem, but the flags are read from the booking's own
            // appointment cast to SurgeryEpisode.
            view2.showList(new PatientFlagMapper().mapFlags((SurgeryEpisode) schedule.getAppointment(), editMode));
        } else {
            view2.showFooter();
        }
    }

    private void loadSelection() {
        host.getView().showLoading();
        // Used for locked hospitalization encounters; success publishes the name of the first
        // returned TitledItem, so the listing must not be empty.
        dischargeService.loadListing(pagingState2, schedule, selectedItem, profile2, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                onListLoaded((List) result);
            }

            @Override
            public void onError(ErrorInfo error) {
                host.getLoginPresenter().showError(error, false);
            }

            public void onListLoaded(List values) {
                host.getView().hideLoading();
                messenger.onDimensionsEvent(((TitledItem) values.get(0)).getName(), new Dimensions(new LabelResolver(context).resolveLabel(schedule, selectedItem), -1));
            }
        });
    }

    private int getRowHeight() {
        // Passed as the last argument to relativeTime: 72 for emergency-room encounters, 24
        // otherwise.
        return Department.isEmergencyRoom(selectedItem.getName()) ? 72 : 24;
    }

    private String formatTime() {
        return CalendarUtils.relativeTime(builder.build(), context, new Date(selectedItem.getCreatedAt()), getRowHeight());
    }

    private boolean isEditableSlot() {
        // A locked hospitalization encounter; it makes openItem use loadSelection and enables the
        // row in view mode.
        return selectedItem != null && Department.isHospitalization(selectedItem.getName()) && selectedItem.isLocked();
    }

    private void resolveColor() {
        // Example: a requestedColor of 5 is used as is, while the default -1 resolves the label
        // color for this booking and encounter.
        accentColor = requestedColor == -1 ? new LabelResolver(context).resolveLabel(schedule, selectedItem) : requestedColor;
    }

    public void sendShiftChangeEvent() {
        // Sends a fixed SurgeryCase code together with the booking and its appointment.
        messenger.onThumbnailReady(schedule, schedule.getAppointment(), new SurgeryCase("EnfCambiodeturno"), null);
    }

    public void render() {
        // resolveColor runs first because showSlot and showLinkedItem read accentColor. schedule,
        // view2, profile2 and session are dereferenced unconditionally, so they must be set, while
        // selectedItem may be null.
        resolveColor();
        showSlot();
        showLinkedItem();
        showActions();
        reloadWithoutRefresh();
        showRoom();
        showStatusColor();
        loadPatientList();
        showSheet();
        showHeader();
        subscribeToEvents();
        reportView();
        showAttachment();
        showDescription();
        showTitle();
        showDates();
        showComment();
        showZoneLabel();
        // Enabled only in view mode, for urgent bookings or editable slots.
        view2.setEnabled(!editMode && (schedule.isUrgent() || isEditableSlot()));
        if (selectedItem != null) {
            // Both filter flags require edit mode and a nursing-staff profile.
            view2.setFilters(editMode && profile2.isNursingStaff() && selectedItem.isCancelled(), editMode && profile2.isNursingStaff() && selectedItem.isPending());
        }
        // In edit mode, an actionable encounter shows a badge for nurse or auxiliary profiles. An
        // expired encounter for any other profile hides progress, whether actionable or not. Every
        // other case shows the header.
        if (editMode && selectedItem != null && selectedItem.isActionable()) {
            if (profile2.isNurseOrAuxiliary()) {
                view2.showBadge();
            } else if (selectedItem.isExpired()) {
                view2.hideProgress();
            } else {
                view2.showHeader();
            }
        } else if (editMode && selectedItem != null && selectedItem.isExpired() && !profile2.isNurseOrAuxiliary()) {
            view2.hideProgress();
        } else {
            view2.showHeader();
        }
    }

    public void sendUpdate() {
        // Forwards the booking and encounter identifiers with the paging state, so selectedItem
        // must be set.
        messenger.onErrorOccurred(schedule.getKey2(), selectedItem.getName(), schedule.getId(), selectedItem.getCode(), pagingState2);
    }

    public void setRequestedColor(int i) {
        requestedColor = i;
    }

    public void setSelectedItem(Encounter selectedContext) {
        this.selectedItem = selectedContext;
    }

    public void setPagingState(FormField pagingState2) {
        this.pagingState2 = pagingState2;
    }

    public void setEditMode(boolean z) {
        editMode = z;
    }

    public void setSchedule(Booking value) {
        schedule = value;
    }

    public void setOrdering(SearchFilter searchParam) {
        ordering2 = searchParam;
    }

    public void setSession(PhoneNumberPresenter session) {
        this.session = session;
    }

    public void setProfile(Worker profile2) {
        this.profile2 = profile2;
    }

    public void setView(ScheduleView view) {
        this.view2 = view;
    }

    static {
        // Only these department names have text or priority extractors; assignedExtractors is
        // created here because it is final without an initializer.
        valueExtractors.put("Quirofanos", new DescriptionExtractor());
        valueExtractors.put("default", new ItemTextExtractor());
        assignedExtractors = new HashMap<>();
        assignedExtractors.put("Quirofanos", new RoomExtractor());
        assignedExtractors.put("Urgencias", new WardExtractor());
    }

    public ShiftDetailPresenter(AndroidEnvironment context, DateSpanFactory builder, TaskLauncher loader, ListingLoader dischargeService, AuthFlowController host, SyncCallbacks messenger) {
        this.context = context;
        this.builder = builder;
        this.loader = loader;
        this.dischargeService = dischargeService;
        this.host = host;
        this.messenger = messenger;
    }

    public void refresh() {
        view2.reset();
    }

    public void openItem() {
        // Locked hospitalization encounters load a listing; all others submit a detail task.
        if (isEditableSlot()) {
            loadSelection();
        } else {
            loadDetails();
        }
    }

    public void showHeader() {
        ///////////////////////////VALOR POR DEFECTO
        int color = context.dimenToPx(R.dimen.theme_card_background);
        boolean isRequired = true;
        boolean isHighlighted = false;
        String header;
        // In edit mode the header is never required. A matched SurgeryEpisode shows the booking
        // appointment's procedure code, highlighted on the disabled color; another encounter shows
        // its appointment's display text; no encounter gives an empty header, which is hidden.
        // View mode formats the booking's display key with color -1.
        if (editMode) {
            if (selectedItem != null) {
                if (selectedItem instanceof SurgeryEpisode && schedule.matchesAppointment(selectedItem)) {
                    header = ((SurgeryEpisode) schedule.getAppointment()).getProcedureCode();
                    color = context.dimenToPx((R.dimen.theme_on_disabled_semi_alpha));
                    isHighlighted = true;
                    isRequired = false;
                } else {
                    header = schedule.getAppointment().getDisplayText();
                    isRequired = false;
                }
            } else {
                header = "";
                isRequired = false;
            }
        } else {
            header = context.getFormattedString(R.string.patient_field_format, schedule.getDisplayKey());
            color = -1;
        }
        if (!StringUtils.isEmpty(header)) {
            view2.showDetails(header, isRequired, isHighlighted, color);
        } else {
            view2.hideRetry();
        }
    }

    private void showLinkedItem() {
        // The icon comes from the range resolved for the booking, and the accent color is applied
        // only in edit mode.
        Attachment range = new DateRangeResolver().resolveRangeFor(schedule);
        view2.showTime(range.getIconRes(), editMode ? accentColor : -1);
    }

    private void reloadWithoutRefresh() {
        // Shows the time elapsed since the booking date as an amount and a unit label; without a
        // date the list part is cleared.
        if (schedule.getDate() != null) {
            Pair elapsedPair = ElapsedUnit.elapsedSince(schedule.getDate());
            view2.showCount(context.getFormattedString(R.string.elapsed_days_format, elapsedPair.first, ((ElapsedUnit) elapsedPair.second).getLabel(context)), editMode ? context.dimenToPx(R.dimen.theme_accent) : -1);
        } else {
            view2.clearList();
        }
    }

    private static class PlainTextExtractor implements ResultMapper {
        private PlainTextExtractor() {
        }

        @Override
        public String map(Booking value, Encounter context) {
            return value.getFullName();
        }
    }

    private static class DescriptionExtractor implements ResultMapper {
        private DescriptionExtractor() {
        }

        @Override
        public String map(Booking value, Encounter context) {
            // When the booking matches the encounter, this expects a SurgeryEpisode and returns
            // its procedure code; otherwise it returns the display text.
            return value.matchesAppointment(context) ? ((SurgeryEpisode) context).getProcedureCode() : context.getDisplayText();
        }
    }

    private static class ItemTextExtractor implements ResultMapper {
        private ItemTextExtractor() {
        }

        @Override
        public String map(Booking value, Encounter context) {
            return context.getDisplayText();
        }
    }

    private static class RoomExtractor implements ResultMapper {
        private RoomExtractor() {
        }

        @Override
        public PriorityLevel map(Booking value, Encounter context) {
            // The priority code is mapped with AsaLevel for this department and with
            // TriageLevel in WardExtractor.
            return AsaLevel.fromValue(context.getPriorityCode());
        }
    }

    private static class WardExtractor implements ResultMapper {
        private WardExtractor() {
        }

        @Override
        public PriorityLevel map(Booking value, Encounter context) {
            return TriageLevel.fromValue(context.getPriorityCode());
        }
    }
}
