/*
 * Loads everything the surgery checklist form needs in one background task and hands it to a
 * ChecklistCallback. loadChecklist queues a ChecklistTask. Its getName reads the token, fetches
 * the FormField by the patient id, merges the booking documents and resolves the "Pta_CheckListQx"
 * form. From that form it derives form values, a section map, the progress, contact data and an
 * item list. The section map comes from checking the form's nodes against their delimiters,
 * splitting them into three or four tab groups and rewriting tab nodes as title levels. getTitle
 * passes the ten values to onLoaded, and onError passes the source error, such as
 * INCOHERENT_FORM_ERROR for a malformed structure, to the callback.
 */
package app.form;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Booking;
import app.model3.ChecklistProgress;
import app.model3.ContactInfo;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.NodeKind;
import app.model3.Patient;
import app.model3.Section;
import app.model3.SurgeryEpisode;
import app.model3.TabNode;
import app.repository.CachedPatientRepository;
import app.repository.RemoteGatewayFacade;
import app.repository.RepositoryFacade;
import app.repository.ResultService;
import app.usecase.ErrorListener;
import app.util2.ChecklistStatusBuilder;
import app.util2.DataFetcher;
import app.util2.EntryGrouper;
import app.util2.FormValueBuilder;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;
import com.zenvemex.iycp.presentation.medical_form.view.SurgeryCheckListFormActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurgeryChecklistLoader
{
    private final DataFetcher cacheService;
    private final ResultService tokenService;
    private final RepositoryFacade patientService;
    private final TaskExecutor service;
    private final CachedPatientRepository formService;
    private final RemoteGatewayFacade checklistService;
    private final LocalStore settingsProvider;
    
    SurgeryChecklistLoader(final TaskExecutor service, final CachedPatientRepository formService, final RepositoryFacade patientService, final LocalStore settingsProvider, final ResultService tokenService, final DataFetcher cacheService, final RemoteGatewayFacade checklistService) {
        this.service = service;
        this.formService = formService;
        this.patientService = patientService;
        this.settingsProvider = settingsProvider;
        this.tokenService = tokenService;
        this.cacheService = cacheService;
        this.checklistService = checklistService;
    }
    
    /**
     * The argument order is patient id, form code, date, as ChecklistTask expects.
     */
    public void loadChecklist(final String s, final String s2, final String s3, final ChecklistCallback checklistCallback) {
        this.service.execute(new ChecklistTask(s, s2, s3, checklistCallback));
    }
    
    public interface ChecklistCallback extends ErrorListener
    {
        /**
         * Receives field, booking, resolved form, section map by page step, form values, progress,
         * contact, all items, item list and token, in that order.
         */
        void onLoaded(final FormField p0, final Booking p1, final Patient p2, final Map p3, final List p4, final ChecklistProgress p5, final ContactInfo p6, final List p7, final List p8, final String p9);
    }
    
    /**
     * Holds the request arguments and, after getName, every value that onLoaded receives.
     */
    private class ChecklistTask implements TaskExecutor.Task
    {
        private final String patientId;
        private final String formCode;
        private final String date;
        private final ChecklistCallback callback;
        private FormField field;
        private Booking booking;
        private Patient patient;
        /**
         * Starts as an empty list; the other result fields stay null until getName sets them.
         */
        private List formValues;
        /**
         * Maps each of the three PageStep values to the items of its section.
         */
        private Map sections;
        private List allItems;
        private ChecklistProgress progress;
        private ContactInfo contact;
        private List items;
        private String token;
        
        // Checks that the list is wrapped by the given opening node and its closing counterpart, then strips both.
        private void checkDelimiters(final List list, final NodeKind nodeKind) throws DataSourceException {
            // Precondition: the list is non-empty and modifiable, since get(0) on an empty list
            // throws and the caller's list is changed in place.
            if (((TabNode)list.get(0)).getKind() != nodeKind) {
                throw new DataSourceException(ErrorCode.INCOHERENT_FORM_ERROR);
            }
            if (((TabNode)list.get(list.size() - 1)).getKind() != nodeKind.getCounterpart()) {
                throw new DataSourceException(ErrorCode.INCOHERENT_FORM_ERROR);
            }
            // The first node is removed before the last, and the size is read again afterwards, so
            // the removed element is still the closing node.
            list.remove(0);
            list.remove(list.size() - 1);
        }
        
        private List buildTabs(final Patient patient) throws DataSourceException {
            // Copied so that stripping the outer delimiters does not change the list returned by
            // getContacts.
            final ArrayList list = new ArrayList(patient.getContacts());
            this.checkDelimiters(list, NodeKind.TAB_GROUP);
            // Splits the stripped nodes into groups at TAB level; each group is later cast to
            // Section.
            final List groupByLevel = new EntryGrouper().groupByLevel(list, Collections.singletonList(NodeKind.TAB));
            // Only three or four groups are accepted; buildSectionMap uses the first three.
            if (groupByLevel == null || (groupByLevel.size() != 3 && groupByLevel.size() != 4)) {
                throw new DataSourceException(ErrorCode.INCOHERENT_FORM_ERROR);
            }
            return groupByLevel;
        }
        
        @Override
        public void getTitle() {
            this.callback.onLoaded(this.field, this.booking, this.patient, this.sections, this.formValues, this.progress, this.contact, this.allItems, this.items, this.token);
        }
        
        private Map buildSectionMap(final Patient patient) throws DataSourceException {
            final HashMap hashMap = new HashMap();
            final List tabs = this.buildTabs(patient);
            try {
                // Any exception here, including a DataSourceException from checkSection, an
                // IndexOutOfBoundsException from an empty section or a failed Section cast, is
                // reported as INCOHERENT_FORM_ERROR.
                this.normalizeSections(tabs);
            }
            catch (Exception ex) {
                throw new DataSourceException(ErrorCode.INCOHERENT_FORM_ERROR);
            }
            // With four groups, the fourth is normalized but left out of the map.
            hashMap.put(SurgeryCheckListFormActivity.PageStep.BEFORE_ENTRANCE_PAGE, ((Section)tabs.get(0)).getItems());
            hashMap.put(SurgeryCheckListFormActivity.PageStep.BEFORE_START_PAGE, ((Section)tabs.get(1)).getItems());
            hashMap.put(SurgeryCheckListFormActivity.PageStep.BEFORE_EXIT_PAGE, ((Section)tabs.get(2)).getItems());
            return hashMap;
        }
        
        @Override
        public void onError(final DataSourceException ex) {
            this.callback.onError(ex.getSourceError());
        }
        
        @Override
        public void getName() throws DataSourceException {
            // The order matters: each call below uses values set above it. For example, resolve
            // needs field and booking, and buildStatus needs sections, formValues and allItems.
            this.token = SurgeryChecklistLoader.this.settingsProvider.getToken();
            this.field = SurgeryChecklistLoader.this.cacheService.fetchByCode(this.patientId);
            this.booking = SurgeryChecklistLoader.this.formService.mergeDocuments(this.field, this.formCode, this.date);
            // Resolves the "Pta_CheckListQx" form for the booking's appointment, with fixed flags
            // and empty strings.
            this.patient = SurgeryChecklistLoader.this.patientService.resolve(this.field, "Pta_CheckListQx", this.booking, this.booking.getAppointment(), "", false, "", false, false, false);
            // The booking's appointment must be a SurgeryEpisode, or the cast throws; its
            // isLocked2 value goes to collectFormValues.
            this.formValues = new FormValueBuilder().collectFormValues(this.patient, ((SurgeryEpisode)this.booking.getAppointment()).isLocked2(), null);
            this.sections = this.buildSectionMap(this.patient);
            this.allItems = SurgeryChecklistLoader.this.patientService.listAll(this.field);
            // A copy of formValues is passed, so buildStatus works on its own list.
            this.progress = new ChecklistStatusBuilder().buildStatus(this.sections, new ArrayList(this.formValues), this.allItems);
            // Uses the token read at the start of getName.
            this.contact = SurgeryChecklistLoader.this.tokenService.fetchResponse(this.token, this.field);
            this.items = SurgeryChecklistLoader.this.checklistService.fetchItemList(this.field, this.booking.getId());
        }
        
        // Turns nested tabs into title levels and drops the delimiter nodes and empty internal titles.
        private void normalizeSections(final List list) throws DataSourceException {
            final int size = list.size();
            // Depth counter, declared outside the section loop, so it carries over from one
            // section into the next.
            int n = 0;
            for (int i = 0; i < size; ++i) {
                final Section section = (Section)list.get(i);
                // Strips the section's own TAB delimiters before its nodes are rewritten.
                this.checkSection(section);
                final List<TabNode> items = section.getItems();
                final ArrayList list2 = new ArrayList();
                for (int size2 = items.size(), j = 0; j < size2; ++j) {
                    final TabNode tabNode = items.get(j);
                    // Existing external titles are demoted first, so only tabs at depth 0 end up
                    // as external titles.
                    if (tabNode.getKind() == NodeKind.TITLE_EXTERNAL_LEVEL) {
                        tabNode.setKind(NodeKind.TITLE_INTERNAL_LEVEL);
                    }
                    // A TAB at depth 0 becomes an external title and nested tabs keep their kind;
                    // either way the depth goes up.
                    if (tabNode.getKind() == NodeKind.TAB) {
                        if (n == 0) {
                            tabNode.setKind(NodeKind.TITLE_EXTERNAL_LEVEL);
                        }
                        ++n;
                    }
                    if (tabNode.getKind() == NodeKind.TAB_CLOSE) {
                        --n;
                    }
                    // At depth 0, closing tabs and group markers are marked for removal. The
                    // exception is a TAB_GROUP_CLOSE followed by something other than TAB_GROUP,
                    // which becomes an external title; a marker in the last position is always
                    // removed.
                    if (n == 0 && (tabNode.getKind() == NodeKind.TAB_CLOSE || tabNode.getKind() == NodeKind.TAB_GROUP || tabNode.getKind() == NodeKind.TAB_GROUP_CLOSE)) {
                        if (j < items.size() - 1 && tabNode.getKind() == NodeKind.TAB_GROUP_CLOSE && items.get(j + 1).getKind() != NodeKind.TAB_GROUP) {
                            tabNode.setKind(NodeKind.TITLE_EXTERNAL_LEVEL);
                        }
                        else {
                            list2.add(tabNode);
                        }
                    }
                    // Internal titles with empty text are removed, including external titles
                    // demoted above.
                    if (tabNode.getKind() == NodeKind.TITLE_INTERNAL_LEVEL && StringUtils.isEmpty(tabNode.getText())) {
                        list2.add(tabNode);
                    }
                }
                // Example: [TITLE_EXTERNAL_LEVEL "A", TAB, TITLE_INTERNAL_LEVEL "", TAB_CLOSE]
                // gives "A" internal and TAB external at depth 1, while the empty title and the
                // close are removed. Because the first node is now internal, a new external node
                // goes in front: [external, internal "A", external].
                if (items.get(0).getKind() == NodeKind.TITLE_INTERNAL_LEVEL) {
                    final TabNode tabNode2 = new TabNode();
                    tabNode2.setKind(NodeKind.TITLE_EXTERNAL_LEVEL);
                    items.add(0, tabNode2);
                }
                // Removal waits until after the scan, so the indexes used in the loop, including
                // the look-ahead at j + 1, stay valid.
                section.getItems().removeAll(list2);
            }
        }
        
        private void checkSection(final Section section) throws DataSourceException {
            this.checkDelimiters(section.getItems(), NodeKind.TAB);
        }
        
        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
        
        /**
         * formValues starts empty and getName replaces it.
         */
        private ChecklistTask(final String patientId, final String formCode, final String date, final ChecklistCallback callback) {
            this.formValues = new ArrayList();
            this.patientId = patientId;
            this.formCode = formCode;
            this.date = date;
            this.callback = callback;
        }
    }
}
