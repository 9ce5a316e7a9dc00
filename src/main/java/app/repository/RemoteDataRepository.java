/*
 * Fetches prescription-related data from a remote service and maps each response into a FormItem,
 * a TreeNode, a StepInfo or a raw List. A fetch asks PrescriptionRequests for a ResultPage.
 * RemoteRequestSource then runs a loader that casts the payload and passes it to one injected
 * mapper, and the mapper chosen decides the result type. The save, add and update methods call api
 * directly and return nothing. The suspend write also records an event through EventListener and
 * StateSaver, whether or not it fails. All collaborators are final fields set once in the
 * constructor, so the class keeps no mutable state of its own.
 */
package app.repository;

import app.events.EventListener;
import app.model3.ActionParams;
import app.model3.Encounter;
import app.model3.EmptyPrescription;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.FormItem;
import app.model3.ProtocolItem;
import app.model3.SelectOption;
import app.model3.ErrorInfo;
import app.model3.StepInfo;
import app.model3.TreeNode;
import app.usecase.StateSaver;
import app.util2.DescriptionFormatter;

import com.zenvemex.iycp.data.remote_data_source.AlertMessageBuilder;
import com.zenvemex.iycp.data.remote_data_source.DocumentRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.HourlyScheduleMapper;
import com.zenvemex.iycp.data.remote_data_source.IdentifierNameMapper;
import com.zenvemex.iycp.data.remote_data_source.IsolationMapper;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.KeyMapper;
import com.zenvemex.iycp.data.remote_data_source.ListingRemoteSource;
import com.zenvemex.iycp.data.remote_data_source.NamedItemMapper;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.data.remote_data_source.PrescriptionJsonParser;
import com.zenvemex.iycp.data.remote_data_source.EpisodePrescriptionMapper;
import com.zenvemex.iycp.data.remote_data_source.PrescriptionRequests;
import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;
import com.zenvemex.iycp.data.remote_data_source.ScheduleParser;
import com.zenvemex.iycp.data.remote_data_source.ServiceDataSource;
import com.zenvemex.iycp.data.remote_data_source.UnitMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.List;

/**
 * Every fetch follows one shape: ask api for a request object, then hand
 * executor.executeWithResponse a loader lambda, that request and formField.getId().
 * Loaders read the payload as JsonParams for single objects or
 * JsonArrayWrapper for lists, so a payload of the other kind fails with ClassCastException.
 * formField must be non-null: it reaches api first, then getId() is called on it.
 */
public class RemoteDataRepository {
    /**
     * Maps the four listing searches and the flagged search; its mapList takes a boolean that only
     * fetchGroupsWithFlag passes as true.
     */
    private final ListingRemoteSource listingSource;
    /**
     * Despite its name this holds the IsolationMapper, used by fetchCurrentPrescriptions and
     * fetchItemsByCategory.
     */
    private final IsolationMapper scheduleSource;
    private final IdentifierNameMapper referenceSource;
    /**
     * Serves three different parses: parseMixSchedule for fetchActiveDocument, parseNames for
     * fetchAudit and parseSchedules for fetchAuditEntriesFor.
     */
    private final HourlyScheduleMapper auditSource;
    /**
     * Maps the list payloads of five fetches: searchTickets, fetchConsents, fetchFilteredConsents,
     * fetchAccountsOnline and fetchGroupSummaries.
     */
    private final AlertMessageBuilder accountSource;
    /**
     * Holds the constructor argument named parser; only fetchMode uses it, through loadMode.
     */
    private final PrescriptionJsonParser sessionSource;
    private final EpisodePrescriptionMapper consentSource;
    private final DocumentRemoteSource documentSource;
    private final NamedItemMapper itemSource;
    private final ServiceDataSource groupSource;
    /**
     * Builds every ResultPage the fetches use, and performs the write calls itself.
     */
    private final PrescriptionRequests api;
    /**
     * Maps the arrays of fetchSchedules and fetchProfiles, through loadTickets and
     * loadActiveTickets.
     */
    private final UnitMapper ticketSource;
    private final ScheduleParser profileSource;
    /**
     * Used, together with reporter, only by submitPrescriptionSuspend.
     */
    private final EventListener analytics;
    private final StateSaver reporter;
    /**
     * Receives every fetch as a loader lambda, the request it reads from and the form field id.
     */
    private final RemoteRequestSource executor;

    /**
     * Parameters arrive in a different order from the fields and are matched by name, with parser
     * stored in sessionSource. No null checks are made, so a null collaborator only fails when a
     * method that uses it runs.
     */
    public RemoteDataRepository(PrescriptionRequests api, UnitMapper ticketSource,
                                EventListener analytics, PrescriptionJsonParser parser,
                                IdentifierNameMapper referenceSource, IsolationMapper scheduleSource,
                                EpisodePrescriptionMapper consentSource, HourlyScheduleMapper auditSource,
                                AlertMessageBuilder accountSource, ListingRemoteSource listingSource,
                                DocumentRemoteSource documentSource, ServiceDataSource groupSource,
                                NamedItemMapper itemSource, ScheduleParser profileSource, RemoteRequestSource executor, StateSaver reporter){
        this.api = api;
        this.ticketSource = ticketSource;
        this.analytics = analytics;
        this.sessionSource = parser;
        this.referenceSource = referenceSource;
        this.scheduleSource = scheduleSource;
        this.consentSource = consentSource;
        this.auditSource = auditSource;
        this.accountSource = accountSource;
        this.listingSource = listingSource;
        this.documentSource = documentSource;
        this.groupSource = groupSource;
        this.itemSource = itemSource;
        this.executor = executor;
        this.reporter = reporter;
        this.profileSource = profileSource;
    }

    /**
     * The request is built before executor is entered, so an exception thrown by api bypasses
     * executor entirely. The single-object payload becomes a FormItem through documentSource.
     */
    FormItem fetchDocument(FormField formField, String conditionId) throws DataSourceException {
        ResultPage authProtocol = api.getOutpatientDefault(formField, conditionId);
        return executor.executeWithResponse(
                () -> loadDocumentOnly(authProtocol),authProtocol, formField.getId());
    }

    /**
     * Casts to JsonParams because documentSource.mapResponse reads one object, not an array.
     */
    private FormItem loadDocumentOnly(ResultPage authProtocol) throws DataSourceException {
        final JsonParams response = (JsonParams) authProtocol.getPayload();
        return documentSource.mapResponse(response);
    }

    /**
     * Public, unlike most fetches here, so code outside app.repository can call it. Note that api
     * takes conditionId before formField here, the reverse of fetchDocument.
     */
    public List searchTickets(String conditionId, FormField formField, String query, String sessionId) throws DataSourceException {
        ResultPage authProtocol = api.getFavouriteAlerts(conditionId,formField, query, sessionId);
        return executor.executeWithResponse(
                () -> loadSessions(authProtocol), authProtocol, formField.getId());
    }

    private List loadSessions(ResultPage authProtocol) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        return accountSource.mapList(response);
    }

    /**
     * Goes straight to api without executor, so there is no loader, no payload mapping and no
     * result for the caller. msg is forwarded only here; saveItems has no message argument.
     */
    void saveTickets(String conditionId, FormField formField, Encounter appointment, List onlineTickets,String msg) {
        api.addOutpatientPrescriptions(conditionId, formField, appointment, onlineTickets, msg);
    }

    /**
     * Serves fetchSchedules; loadActiveTickets has the same body and serves fetchProfiles.
     */
    private List loadTickets(ResultPage authProtocol) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        return ticketSource.mapList(response);
    }

    /**
     * fetchAll is passed to api unchanged; nothing in this class reads it.
     */
    List fetchConsents(FormField formField, Encounter appointment, TreeNode ticket, boolean fetchAll) throws DataSourceException {
        ResultPage authProtocol = api.getPrescriptionAlert(formField, appointment, ticket, fetchAll);

        return executor.executeWithResponse(
                () -> loadConsentsAll(authProtocol),authProtocol, formField.getId());
    }

    private List loadConsentsAll(ResultPage authProtocol) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        return accountSource.mapList(response);
    }

    void saveItems(String conditionId, FormField formField, Encounter appointment, List onlineTickets) {
        api.addPrescriptions(conditionId, formField, appointment, onlineTickets);
    }

    /**
     * Maps like fetchConsents, but the request comes from getPrescriptionsAlertsForForm, which
     * also needs conditionId.
     */
    List fetchFilteredConsents(String conditionId, FormField formField, Encounter appointment, TreeNode ticket, boolean fetchAll) throws DataSourceException {
        ResultPage authProtocol = api.getPrescriptionsAlertsForForm(formField, conditionId, appointment, ticket, fetchAll);

        return executor.executeWithResponse(
                () -> loadConsentsFiltered(authProtocol),authProtocol, formField.getId());
    }

    private List loadConsentsFiltered(ResultPage authProtocol) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        return accountSource.mapList(response);
    }

    /**
     * Like the two save methods, a direct write through api that bypasses executor and returns
     * nothing.
     */
    void updateItems(String conditionId, FormField formField, Encounter appointment, TreeNode ticket) {
        api.updatePrescription(conditionId, formField, appointment, ticket);
    }

    /**
     * Unlike the other array loaders, it yields a single StepInfo that parseMixSchedule builds
     * from the whole array.
     */
    private StepInfo loadDocument(ResultPage authProtocol) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper)authProtocol.getPayload();
        return auditSource.parseMixSchedule(response);
    }

    /**
     * filter only shapes the request and never reaches the loader. The payload is read as one
     * object and mapped by documentSource, as in fetchDocument.
     */
    FormItem fetchDocumentByRef(FilterType filter, FormField formField, String documentId) throws DataSourceException {
        ResultPage authOrUAuth = api.getDefaultPrescription(filter,
                formField, documentId);
        return executor.executeWithResponse(
                () -> loadDocumentRef(authOrUAuth),authOrUAuth, formField.getId());
    }

    private FormItem loadDocumentRef(ResultPage authOrUAuth) throws DataSourceException {
        final JsonParams response = (JsonParams) authOrUAuth.getPayload();
        return documentSource.mapResponse(response);
    }

    /**
     * The four listing searches (by name, filtered by name, online, by key) differ only in the api
     * request they build; each one maps through listingSource.mapList with false.
     */
    List fetchListingsByName(String name, FormField formField, Encounter appointment, String sessionCatalog) throws DataSourceException {
        ResultPage authProtocol = api.getPrescriptionsByDescriptionNonPharma(name,
                formField, appointment, sessionCatalog);
        return executor.executeWithResponse(
                () -> loadGroupSummaries(authProtocol),authProtocol, formField.getId());
    }

    private List loadGroupSummaries(ResultPage authProtocol) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        return listingSource.mapList(response, false);
    }

    /**
     * The request comes from getPrescriptionsByDescription, where fetchListingsByName uses
     * getPrescriptionsByDescriptionNonPharma with the same argument order.
     */
    List fetchFilteredGroupsByName(String name, FormField formField, Encounter appointment, String session) throws DataSourceException {
        ResultPage authProtocol = api.getPrescriptionsByDescription(name,
                formField, appointment, session);
        return executor.executeWithResponse(
                () -> loadUnfilteredGroups(authProtocol),authProtocol, formField.getId());
    }

    private List loadUnfilteredGroups(ResultPage authProtocol) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        return listingSource.mapList(response, false);
    }

    /**
     * The array payload goes to referenceSource, the IdentifierNameMapper; this is its only use.
     */
    List fetchReferences(FormField formField, Encounter appointment) throws DataSourceException {
        ResultPage authOrUAuth = api.getPrescriptionDiets(formField, appointment);

        return executor.executeWithResponse(
                () -> loadScheduleList(authOrUAuth),authOrUAuth, formField.getId());
    }

    private List loadScheduleList(ResultPage authOrUAuth) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authOrUAuth.getPayload();
        return referenceSource.mapList(response);
    }

    /**
     * Arguments go to api in the order formField, appointment, sessionCatalog, labelName, which
     * matches this method's own order.
     */
    List fetchFilteredGroupsOnline(FormField formField, Encounter appointment, String sessionCatalog, String labelName) throws DataSourceException {
        ResultPage authOrUAuth = api.getOutpatientDrugs(
                formField, appointment, sessionCatalog, labelName);

        return executor.executeWithResponse(
                () -> loadFilteredGroups(authOrUAuth),authOrUAuth, formField.getId());
    }

    private List loadFilteredGroups(ResultPage authOrUAuth) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper)authOrUAuth.getPayload();
        return listingSource.mapList(response, false);
    }

    /**
     * key is passed as the first argument of getPrescriptionsByDescriptionPharma, where the name
     * searches pass name.
     */
    List fetchListingsByKey(String key, FormField formField, Encounter appointment, String sessionCatalog) throws DataSourceException {
        ResultPage authOrUAuth = api.getPrescriptionsByDescriptionPharma(key, formField,appointment, sessionCatalog);

        return executor.executeWithResponse(
                () -> loadGroupsAll(authOrUAuth),authOrUAuth, formField.getId());
    }

    private List loadGroupsAll(ResultPage authOrUAuth) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authOrUAuth.getPayload();
        return listingSource.mapList(response, false);
    }

    /**
     * The only fetch that passes true to listingSource.mapList, and its request needs no
     * Encounter.
     */
    List fetchGroupsWithFlag(String key, FormField formField) throws DataSourceException {
        ResultPage authOrUAuth = api.getFavouritePrescriptions(key, formField);

        return executor.executeWithResponse(
                () -> loadGroupsWithFlag(authOrUAuth),authOrUAuth, formField.getId());
    }

    private List loadGroupsWithFlag(ResultPage authOrUAuth) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authOrUAuth.getPayload();
        return listingSource.mapList(response, true);
    }

    /**
     * The EmptyPrescription category and the all flag only shape the request; the alert list is
     * mapped by accountSource like the other alert fetches.
     */
    List fetchAccountsOnline(FormField formField, Encounter appointment, EmptyPrescription category, boolean all) throws DataSourceException {
        ResultPage authProtocol = api.getAlertDietPrescription(formField, appointment, category, all);

        return executor.executeWithResponse(
                () -> loadAccounts(authProtocol),authProtocol, formField.getId());
    }

    private List loadAccounts(ResultPage authProtocol) throws DataSourceException {

        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        return accountSource.mapList(response);
    }

    /**
     * The array from getMixAddition is mapped by ticketSource through loadTickets.
     */
    List fetchSchedules(FormField formField) throws DataSourceException {
        ResultPage authProtocol = api.getMixAddition(formField);
        return executor.executeWithResponse(
                () -> loadTickets(authProtocol),authProtocol, formField.getId());
    }

    /**
     * appointmentId comes first in this signature but second in the api call, after formField;
     * category is a plain List handed on unchanged.
     */
    List fetchGroupSummaries(String appointmentId, FormField formField, Encounter appointment, List category) throws DataSourceException {
        ResultPage authProtocol = api.getPrescriptionsAlerts(formField, appointmentId,appointment, category);

        return executor.executeWithResponse(
                () -> loadListings(authProtocol),authProtocol, formField.getId());
    }

    private List loadListings(ResultPage authProtocol) throws DataSourceException {

        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        return accountSource.mapList(response);
    }

    /**
     * wardId only shapes the request; the payload is mapped by a KeyMapper, not by a field.
     */
    public List fetchDescriptors(FormField formField, String wardId) throws DataSourceException {
        ResultPage purposeOrUAuth = api.getDurationFrequency(formField, wardId);

        return executor.executeWithResponse(
                () -> loadDescriptions(purposeOrUAuth), purposeOrUAuth, formField.getId());
    }

    /**
     * Static because it reads no field: each call builds a fresh KeyMapper keyed on
     * IDENTIFIER_DESCRIPTION. Four other static loaders below repeat this pattern for different
     * requests.
     */
    private static List loadDescriptions(ResultPage purposeOrUAuth) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) purposeOrUAuth.getPayload();

        KeyMapper EntryListMapper = new KeyMapper(
                KeyMapper.FieldKeys.IDENTIFIER_DESCRIPTION);
        return EntryListMapper.mapList(response);
    }

    private List loadActiveTickets(ResultPage purposeOrUAuth) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) purposeOrUAuth.getPayload();
        return ticketSource.mapList(response);
    }

    /**
     * Reports the attempt before any failure reaches the caller. The map gets conditionId under
     * user_name and, on DataSourceException, a log entry from DescriptionFormatter. analytics and
     * reporter then get that same map under prescription_suspend, and only after that is the
     * caught exception rethrown.
     */
    void submitPrescriptionSuspend(String conditionId, FormField formField, Encounter appointment, List tickets, ActionParams actionParams) {

        HashMap<String, String> map = new HashMap<>();

        map.put("user_name", conditionId);

        // Holds the caught exception so that the recording below runs on both paths before the
        // rethrow.
        DataSourceException outcome = null;

        try {
            api.suspendPrescriptions(
                    conditionId, formField, appointment, tickets, actionParams);

        } catch (DataSourceException ex) {
            // The source error and conditionId are formatted together, and the resulting text is
            // stored under log as returned.
            ErrorInfo sourceError = ex.getSourceError();
            String rawDescription = new DescriptionFormatter().formatDescription(conditionId, sourceError);
            map.put("log", rawDescription);
            outcome = ex;
        }

        // Runs on success and on failure alike: a successful call sends a one-entry map with
        // user_name only, and a failed call sends two entries, user_name and log.
        analytics.onEvent("prescription_suspend", map);
        reporter.saveState("prescription_suspend", map);

        // The throw keyword tells the compiler this path ends here. sneakyThrow never returns, so
        // the caller receives the original DataSourceException even though this method declares no
        // throws clause.
        if (outcome != null) {
            throw sneakyThrow(outcome);
        }
    }

    /**
     * The array from getIsolationPrescription is mapped by scheduleSource, the IsolationMapper.
     */
    List fetchCurrentPrescriptions(FormField formField) throws DataSourceException {
        ResultPage authProtocol = api.getIsolationPrescription(formField);
        return executor.executeWithResponse(
                () -> loadAuditEntries(authProtocol),authProtocol, formField.getId());
    }

    private List loadAuditEntries(ResultPage authProtocol) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        return scheduleSource.mapList(response);
    }

    /**
     * The SelectOption only shapes the request; the mapping is the same as in
     * fetchCurrentPrescriptions.
     */
    List fetchItemsByCategory(FormField formField, SelectOption category) throws DataSourceException {
        ResultPage authProtocol = api.getIsolationPrescriptionReason(formField, category);

        return executor.executeWithResponse(
                () -> loadAuditEntriesAll(authProtocol),authProtocol, formField.getId());
    }

    /**
     * Shares the getProgrammationFrequency request with fetchAuditEntriesFor, but reads its array
     * as a single StepInfo through loadDocument.
     */
    StepInfo fetchActiveDocument(FormField formField) throws DataSourceException {
        ResultPage authProtocol = api.getProgrammationFrequency(formField);

        return executor.executeWithResponse(
                () -> loadDocument(authProtocol),authProtocol, formField.getId());
    }

    private List loadAuditEntriesAll(ResultPage authProtocol) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        return scheduleSource.mapList(response);
    }

    /**
     * The only fetch that uses consentSource.
     */
    List fetchAppointmentConsents(FormField formField, Encounter appointment) throws DataSourceException {
        ResultPage authProtocol = api.getAllPrescriptionsByEpisode(formField, appointment);

        return executor.executeWithResponse(
                () -> loadConsents(authProtocol),authProtocol, formField.getId());
    }

    private List loadConsents(ResultPage authProtocol) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        return consentSource.mapList(response);
    }

    /**
     * The array from getMixVias is parsed by auditSource.parseNames.
     */
    List fetchAudit(FormField formField) throws DataSourceException {
        ResultPage authProtocol = api.getMixVias(formField);
        return executor.executeWithResponse(
                () -> loadAuditList(authProtocol),authProtocol, formField.getId());
    }

    private List loadAuditList(ResultPage authProtocol) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        return auditSource.parseNames(response);
    }

    /**
     * filter is captured by the lambda and applied while parsing, not in the request. Two calls
     * with different filters send the same getProgrammationFrequency request and differ only in
     * what parseSchedules returns.
     */
    List fetchAuditEntriesFor(FormField formField, FilterType filter) throws DataSourceException {
        ResultPage authProtocol = api.getProgrammationFrequency(formField);

        return executor.executeWithResponse(
                () -> loadAuditEntriesFor(filter, authProtocol),authProtocol, formField.getId());
    }

    private List loadAuditEntriesFor(FilterType filter, ResultPage authProtocol) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        return auditSource.parseSchedules(filter, response);
    }

    public List fetchDescriptorList(FormField formField) throws DataSourceException {
        ResultPage purposeOrUAuth = api.getOutpatientCategories(formField);

        return executor.executeWithResponse(
                () -> loadIdentifierDescriptions(purposeOrUAuth),purposeOrUAuth, formField.getId());
    }

    private static List loadIdentifierDescriptions(ResultPage purposeOrUAuth) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) purposeOrUAuth.getPayload();

        KeyMapper IdentifierDescriptionMapper = new KeyMapper(
                KeyMapper.FieldKeys.IDENTIFIER_DESCRIPTION);
        return IdentifierDescriptionMapper.mapList(response);
    }

    /**
     * Reads a single-object payload, which sessionSource parses into a TreeNode.
     */
    TreeNode fetchMode(FormField formField, String conditionId) throws DataSourceException {
        ResultPage purposeOrUAuth = api.getPrescriptionDetail(formField, conditionId);

        return executor.executeWithResponse(
                () -> loadMode(purposeOrUAuth), purposeOrUAuth,formField.getId());
    }

    private TreeNode loadMode(ResultPage authProtocol) throws DataSourceException {
        final JsonParams response = (JsonParams) authProtocol.getPayload();
        return sessionSource.parsePrescription(response);
    }

    public List fetchAllDescriptors(FormField formField) throws DataSourceException {
        ResultPage authProtocol = api.getOutpatientEvery(formField);

        return executor.executeWithResponse(
                () -> loadDescriptorsAll(authProtocol),authProtocol, formField.getId());
    }

    private static List loadDescriptorsAll(ResultPage authProtocol) throws DataSourceException {

        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        KeyMapper IdentifierDescriptionListMapper = new KeyMapper(KeyMapper.FieldKeys.IDENTIFIER_DESCRIPTION);
        return IdentifierDescriptionListMapper.mapList(response);
    }

    /**
     * A null category sends a null id to getProtocols, and the loader still passes that null
     * category on to groupSource.getServices.
     */
    List fetchItemsForList(FormField formField, ProtocolItem category) throws DataSourceException {
        ResultPage authProtocol = api.getProtocols(formField, category == null ? null : category.getId());
        return executor.executeWithResponse(
                () -> loadItemsWithGroup(category, authProtocol),authProtocol, formField.getId());
    }

    /**
     * Unlike the other loaders, it hands the caller's ProtocolItem to the mapper along with the
     * array.
     */
    private List loadItemsWithGroup(ProtocolItem category, ResultPage authProtocol) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        return groupSource.getServices(category, response);
    }

    /**
     * Public; it maps with an IDENTIFIER_DESCRIPTION KeyMapper, not with accountSource.
     */
    public List fetchAccounts(FormField formField) throws DataSourceException {
        ResultPage authProtocol = api.getOutpatientRecipeType(formField);

        return executor.executeWithResponse(
                () -> loadProfilesAll(authProtocol),authProtocol, formField.getId());
    }

    private static List loadProfilesAll(ResultPage authProtocol) throws DataSourceException {

        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        KeyMapper IdentifierDescriptionListMapper = new KeyMapper(KeyMapper.FieldKeys.IDENTIFIER_DESCRIPTION);
        return IdentifierDescriptionListMapper.mapList(response);
    }

    /**
     * Public; it has the same KeyMapper mapping as fetchDescriptors, applied to the
     * getOutpatientStartDelayFrequency request.
     */
    public List fetchProfileEntries(FormField formField) throws DataSourceException {
        ResultPage purposeOrUAuth = api.getOutpatientStartDelayFrequency(formField);
        return executor.executeWithResponse(
                () -> loadProfileList(purposeOrUAuth), purposeOrUAuth, formField.getId());
    }

    private static List loadProfileList(ResultPage purposeOrUAuth) throws DataSourceException {

        final JsonArrayWrapper response = (JsonArrayWrapper) purposeOrUAuth.getPayload();

        KeyMapper EntryListMapper = new KeyMapper(
                KeyMapper.FieldKeys.IDENTIFIER_DESCRIPTION);
        return EntryListMapper.mapList(response);
    }

    /**
     * The array from getMixDissolution is mapped by ticketSource through loadActiveTickets.
     */
    List fetchProfiles(FormField formField) throws DataSourceException {
        ResultPage authProtocol = api.getMixDissolution(formField);
        return executor.executeWithResponse(
                () -> loadActiveTickets(authProtocol),
                authProtocol, formField.getId());
    }

    /**
     * The array from getSuspensionReasons is mapped by itemSource, the NamedItemMapper; this is
     * its only use.
     */
    List fetchRecords(FormField formField) throws DataSourceException {
        ResultPage authProtocol = api.getSuspensionReasons(formField);
        return executor.executeWithResponse(
                () -> loadRecords(authProtocol),authProtocol, formField.getId());
    }

    private List loadRecords(ResultPage authProtocol) throws DataSourceException {
        final JsonArrayWrapper response = (JsonArrayWrapper) authProtocol.getPayload();
        return itemSource.mapList(response);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so this cast checks nothing and the original object is
        // thrown unchanged. At the call site T is inferred as RuntimeException, which is why the
        // caller needs no throws clause.
        throw (T) thrown;
    }
}
