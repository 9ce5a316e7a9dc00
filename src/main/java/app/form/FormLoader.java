/*
 * Loads a form for a case on a TaskExecutor worker and hands the result to a FormLoadListener.
 * loadForm wraps its arguments in a FormLoadTask. The task's getName fetches the case and picks a
 * FormChecker by view mode; artificial-intelligence entry skips the checker. It then resolves the
 * form, its item lists, responses, unsynced photos, documents and fetched items, and checks for a
 * linked Pta_Antecedentes indicator. getTitle reports either the full result through showForm or
 * only the deferred flag through onStatusChecked. Dependencies arrive by field injection through
 * FormLoaderInjector, so the fields the task uses must be set before loadForm runs.
 */
package app.form;

import app.attempts.AttemptCounter;
import app.events.ResourceProvider;
import app.model3.ActionResponse;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.CatalogProvider;
import app.model3.EntryMode;
import app.model3.ErrorCode;
import app.model3.QuestionFieldType;
import app.model3.FormField;
import app.model3.NodeKind;
import app.model3.Patient;
import app.model3.Procedure;
import app.model3.EpisodeReference;
import app.model3.ResponseWrapper;
import app.model3.SelectOption;
import app.model3.TabNode;
import app.model3.Worker;
import app.repository.ScribeDataRepository;
import app.repository.ItemListRepository;
import app.repository.RemoteGatewayFacade;
import app.repository.RepositoryFacade;
import app.ui2.ActivityDestination;
import app.usecase.CaseLookup;
import app.usecase.ErrorListener;
import app.util2.CollectionUtils;
import app.util2.DefaultValueMap;
import app.util2.FormResponseParser;
import app.util2.FormValueBuilder;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import app.util2.Validator;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import app.model3.SurgeryCase;

public class FormLoader
{
    TaskExecutor executor;
    CaseLookup formCache;
    RemoteGatewayFacade localSource;
    RepositoryFacade remote;
    ScribeDataRepository photoSource;
    ItemListRepository formSource;
    Validator validator;
    FormDataCache loader;
    ResourceProvider paths;

    /**
     * Page read by checkAntecedentes, which FormLoadTask reads right after that call returns true;
     * it lives on the loader, so tasks sharing one loader share it.
     */
    private ResultPage lastResult;

    FormLoader()
    {
    }

    // Loads the "Pta_Antecedentes" form and its stored responses and checks that the responses fit the form
    private boolean checkAntecedentes(
            AdmissionWithUnit case_, String name, boolean forceRefresh, String language, boolean deferred, EntryMode entry) throws DataSourceException
    {
        // The form is resolved with the caller's settings so that validator.matches can compare it
        // with the stored responses; both trailing flags come from the entry mode.
        var base = remote.resolve(case_.getUnit(),
                "Pta_Antecedentes", case_.getBooking(), case_.getAppointment(),
                name, forceRefresh, language, deferred, entry.isArtificialIntelligence(), entry.isArtificialIntelligence());

        // Kept in a field as well as parsed, because the caller then reads its params to decide
        // hasAntecedentes.
        lastResult = remote.readFile(case_.getUnit(), case_.getBooking(), case_.getAppointment(), "Pta_Antecedentes");
        var items = new FormResponseParser().parseForms(lastResult);

        return validator.isValid(items) && validator.matches(base, items);
    }

    public void loadForm(EpisodeReference request, SurgeryCase formDef,
                         boolean forceRefresh, Procedure filter,
                         String language, String formId, boolean deferred, ActivityDestination viewMode,
                         EntryMode source, FormLoadListener callback)
    {
        // Returns at once; all loading happens in the task, and results or errors reach callback
        // only through the task's getTitle and onError.
        executor.execute(new FormLoadTask(request, formDef, formId, forceRefresh, filter, language, deferred, viewMode, source, callback));
    }

    /**
     * Defines validation strategies for forms loaded in different view modes.
     */
    private interface FormChecker
    {
        /**
         * Returning false makes FormLoadTask skip loading and report only the deferred flag
         * through onStatusChecked; a thrown exception goes to onError.
         */
        boolean check(FormField unit, Encounter case_, SurgeryCase formDef, String language, boolean deferred) throws DataSourceException;
    }

    /**
     * Strategy-based loader that builds the form's responses depending on entry mode.
     */
    private interface FormListLoader
    {
        /**
         * FormLoadTask passes, in order, the unit, booking, appointment, worker, field item list,
         * resolved form, filter, and the artificial-intelligence flag as the last argument.
         */
        List load(FormField unit, Booking formId, Encounter case_, Worker formName, List list, Patient form, Procedure filter, boolean influenza) throws DataSourceException;
    }

    /**
     * Extends manual form loading by replacing matching responses with the suggested codes.
     */
    static class IndicatorFormLoader extends ManualFormLoader
    {
        private final ScribeDataRepository photoRepo;
        /**
         * The same repository the superclass holds, kept again here because the superclass field
         * is private.
         */
        private final RepositoryFacade remote2;

        IndicatorFormLoader(ScribeDataRepository photoRepo, RepositoryFacade remote)
        {
            super(remote);
            this.photoRepo = photoRepo;
            this.remote2 = remote;
        }

        @Override
        public List load(FormField unit,
                         Booking formId,
                         Encounter case_,
                         Worker worker,
                         List formName,
                         Patient language,
                         Procedure section,
                         boolean influenza) throws DataSourceException
        {
            // Starts from the manual list (stored responses or defaults); the codes below replace
            // matching entries in place, so this list must support remove and add.
            var response = super.load(unit, formId, case_, worker, formName, language, section, influenza);
            // Suggested codes; a null result leaves the manual list unchanged.
            var codes = remote2.loadFiles(unit, formId, case_, language, true);

            if (codes != null)
            {
                // Codes are saved before they are applied, so they are stored even if none of them
                // matches a response.
                photoRepo.saveList(unit, language, codes);
                for (var code : (List<CatalogProvider>) codes)
                {
                    // Only the first unaccepted response whose text equals the code's catalog code
                    // is replaced; a code with no such response is skipped.
                    var fr = (ActionResponse) CollectionUtils.findFirstMatch(response, new FieldMatchPredicate(code));
                    if (fr == null)
                    {
                        continue;
                    }
                    response.remove(fr);
                    Object item = code;
                    // For list-type inputs the code's message must match an option label. For
                    // example, a code with message "Yes" becomes a ResponseWrapper around the
                    // option labelled "Yes"; with no such option, the matched response is dropped
                    // and nothing replaces it.
                    if (code.getCatalog().getInputType().isListType())
                    {
                        var options = remote2.search(
                                unit, code.getMessage(), code.getCatalog().getCatalogId(), unit.getId(), case_.getReferenceId());
                        var option = (SelectOption) CollectionUtils.findFirstMatch(options, new OptionMatchPredicate(code));
                        if (option != null)
                        {
                            var wrapper = new ResponseWrapper(code.getCatalog(), option);
                            wrapper.setResponded(true);
                            item = wrapper;
                        } else
                        {
                            item = null;
                        }
                    }
                    if (item != null)
                    {
                        // Replacements are appended, so a replaced item moves to the end of the
                        // list.
                        response.add(item);
                    }
                }
            }
            return response;
        }

        /**
         * Checks whether a response belongs to the given code and has not been accepted.
         *
         * @param catalog the code to compare with
         * @param field   the response to check
         * @return {@code true} if the response matches the code and is not accepted
         */
        public static boolean matchesField(CatalogProvider catalog, ActionResponse field)
        {
            return isFieldMatch(catalog, field);
        }

        /**
         * Checks whether an option matches the given code's value.
         *
         * @param catalog the code to compare with
         * @param option  the option to check
         * @return {@code true} if the option's label equals the code's value
         */
        public static boolean matchesOption(CatalogProvider catalog, SelectOption option)
        {
            return isOptionMatch(catalog, option);
        }

        private static boolean isFieldMatch(CatalogProvider field, ActionResponse response)
        {
            // Accepted responses never match, so a suggested code never replaces a response that
            // is already accepted.
            return field.getCatalog().getCode().equals(response.getResponseText()) && !response.isAccepted();
        }

        private static boolean isOptionMatch(CatalogProvider field, SelectOption option)
        {
            // Exact, case-sensitive comparison of the option label with the code's message.
            return option.getLabel().equals(field.getMessage());
        }
    }

    /**
     * Builds form responses from stored values or fallback defaults.
     */
    private static class ManualFormLoader implements FormListLoader
    {
        private final RepositoryFacade remote;

        ManualFormLoader(RepositoryFacade remote)
        {
            this.remote = remote;
        }

        @Override
        public List load(
                FormField unit,
                Booking formId,
                Encounter case_,
                Worker worker, List formName, Patient language, Procedure section, boolean influenza) throws DataSourceException
        {
            var builder = new FormValueBuilder();

            List list = null;
            // Stored responses are read only when there is a case and it has started, or when the
            // last flag is set, which FormLoadTask does for artificial-intelligence entry.
            if (case_ != null && (case_.isStarted() || influenza))
            {
                list = remote.listLocal(unit, case_, language, influenza);
            }

            // When no stored responses were read or found, defaults are built instead; the second
            // argument tells the builder whether the field item list has entries.
            if (CollectionUtils.isEmptyList(list))
            {
                list = builder.collectFormValues(language, !CollectionUtils.isEmptyList(formName), section);
            }
            return list;
        }
    }

    /**
     * Checks that the form exists for the form id resolved from the case.
     */
    private static class CompletenessChecker implements FormChecker
    {
        private final RepositoryFacade remote;

        CompletenessChecker(RepositoryFacade remote)
        {
            this.remote = remote;
        }

        /**
         * Used for every view mode other than CREATE_FORM_VIEW and SNP_FORM_DETAIL.
         */
        @Override
        public boolean check(FormField unit, Encounter case_, SurgeryCase formDef, String language, boolean deferred) throws DataSourceException
        {
            // The form id is resolved from the case for the definition's code before the lookup.
            var formId = case_.resolveFormId(formDef.getCode(), language, deferred);
            return remote.exists(unit, formDef.getCode(), formId);
        }
    }

    /**
     * Accepts every form.
     */
    private static class AlwaysValidChecker implements FormChecker
    {
        /**
         * Registered for CREATE_FORM_VIEW, where the load goes ahead without any remote check.
         */
        @Override
        public boolean check(FormField unit, Encounter case_, SurgeryCase formDef, String language, boolean deferred)
        {
            return true;
        }
    }

    /**
     * Checks whether the form is stored remotely; a 404 counts as not stored.
     */
    private static class ExistenceChecker implements FormChecker
    {
        private final RepositoryFacade remote;

        ExistenceChecker(RepositoryFacade remote)
        {
            this.remote = remote;
        }

        @Override
        public boolean check(FormField unit, Encounter case_, SurgeryCase formDef, String language, boolean deferred) throws DataSourceException
        {
            try
            {
                // Looked up by the definition's id, where CompletenessChecker uses its code.
                return remote.isSynced(unit, formDef.getId());
            } catch (DataSourceException e)
            {
                // Only NOT_FOUNT_404 maps to false; any other source error is rethrown and ends in
                // FormLoadTask.onError. For example, a form never stored gives 404, so in
                // SNP_FORM_DETAIL the listener gets onStatusChecked instead of showForm.
                if (e.getSourceError().getErrorCode() == ErrorCode.NOT_FOUNT_404)
                    return false;
                throw e;
            }

        }
    }

    /**
     * Carries one load's arguments and the state that getName builds and getTitle reports; each
     * loadForm call makes a new task, so only lastResult on the outer loader is shared.
     */
    private class FormLoadTask implements TaskExecutor.Task
    {
        private final EpisodeReference request;
        private final SurgeryCase formDef;
        private final String formId;
        private final boolean forceRefresh;
        private final Procedure filter;
        private final String language;
        private final boolean deferred;
        private final ActivityDestination viewMode;
        private final EntryMode source;
        private final FormLoadListener callback;
        private final Map checkers;
        private final Map viewBuilders;
        /**
         * True when the checker passed or entry is artificial intelligence; it decides which
         * listener method getTitle calls.
         */
        private boolean prepared;
        private AdmissionWithUnit response;
        /**
         * Deferred flag of the fetched appointment, the only value reported when prepared is
         * false.
         */
        private boolean cached;
        private List formItems;
        private List fieldItems;
        private Patient form;
        /**
         * These three stay null when not loaded: photos if listing fails, documents unless the
         * form is verified, photoItems unless it is confirmed; showForm receives them as they are.
         */
        private List photos;
        private List documents;
        private List photoItems;
        /**
         * Set only when the form links Pta_Antecedentes, its stored responses validate, the read
         * page's params are not enabled and entry is artificial intelligence.
         */
        private boolean hasAntecedentes = false;

        private FormLoadTask(EpisodeReference request,
                             SurgeryCase formDef,
                             String formId,
                             boolean forceRefresh,
                             Procedure filter,
                             String language,
                             boolean deferred,
                             ActivityDestination viewMode,
                             EntryMode source,
                             FormLoadListener callback)
        {
            this.request = request;
            this.formDef = formDef;
            this.formId = formId;
            this.forceRefresh = forceRefresh;
            this.filter = filter;
            this.language = language;
            this.deferred = deferred;
            this.viewMode = viewMode;
            this.source = source;
            this.callback = callback;

            this.checkers = new HashMap();
            // Keyed by EntryMode with FormListLoader values; the indicator loader saves suggested
            // codes through photoSource.
            this.checkers.put(EntryMode.ARTIFICIAL_INTELLIGENCE, new IndicatorFormLoader(photoSource, remote));
            this.checkers.put(EntryMode.MANUAL, new ManualFormLoader(remote));

            this.viewBuilders = new HashMap();
            // Keyed by ActivityDestination with FormChecker values; view modes not listed use the
            // CompletenessChecker default chosen in getName.
            this.viewBuilders.put(ActivityDestination.CREATE_FORM_VIEW, new AlwaysValidChecker());
            this.viewBuilders.put(ActivityDestination.SNP_FORM_DETAIL, new ExistenceChecker(remote));
        }

        @Override
        public void getName() throws DataSourceException
        {
            // Fetched first, because the unit, booking, appointment and worker used by every later
            // call come from it.
            response = formCache.fetchCase(request, false);
            // Computed before the check so that onStatusChecked has it even when loading stops.
            cached = Encounter.isDeferred(response.getAppointment());

            FormChecker checker = (FormChecker) (new DefaultValueMap(viewBuilders)).getOrDefaultValue(viewMode, new CompletenessChecker(remote));
            boolean bool = false;
            // Artificial-intelligence entry short-circuits the condition, so the checker is not
            // called at all.
            if (source == EntryMode.ARTIFICIAL_INTELLIGENCE
                    || checker.check(response.getUnit(), response.getAppointment(), formDef, language, deferred)) {
                bool = true;
            }
            prepared = bool;

            if (prepared) {
                // Resolved first because the calls below read the form's notes and its verified
                // and confirmed flags.
                form = remote.resolve(response.getUnit(), formDef.getCode(), response.getBooking(), response.getAppointment(), formId, forceRefresh, language, deferred,
                        source.isArtificialIntelligence(), source.isArtificialIntelligence());

                // The field item list is handed to the list loader, which uses whether it has
                // entries when it builds defaults.
                fieldItems = formSource.load(response.getUnit(), response.getBooking(), response.getAppointment(), ItemListRepository.LoadMode.FORM);

                FormListLoader loader = (FormListLoader) (new DefaultValueMap(checkers)).getOrDefaultValue(source, new ManualFormLoader(remote));
                formItems = loader.load(response.getUnit(), response.getBooking(), response.getAppointment(), response.getWorker(), fieldItems, form, filter, source.isArtificialIntelligence());

                // A failure to list photos is swallowed so that the rest of the form still loads;
                // the other calls here let DataSourceException reach onError.
                try {
                    photos = remote.listUnsynced(response.getUnit(), form.getNotes());

                } catch (DataSourceException e1) {
                    // photos stay unset when they can't be listed
                }

                if (form.isVerified()) {
                    documents = remote.getAll(response.getUnit());
                }
                if (form.isConfirmed()) {
                    photoItems = localSource.fetchItemList(response.getUnit(), response.getBooking().getId());
                }
            }

            // The form != null guard covers unprepared loads, where form was never resolved. A
            // match needs an INDICATOR node whose field has type ANOTHER_FORM and targets
            // Pta_Antecedentes.
            boolean confirm = form != null && CollectionUtils.findFirstMatch(form.getContacts(), new Predicate() {
                @Override
                public boolean test(Object item) {
                    TabNode items = (TabNode) item;
                    return items.getKind() == NodeKind.INDICATOR && items.getField().getType() == QuestionFieldType.ANOTHER_FORM
                            && items.getField().getTargetForm().equals("Pta_Antecedentes");
                }

            }) != null;
            // The order of && matters: checkAntecedentes runs only when such a node exists, and it
            // sets lastResult, which the next line reads.
            if (confirm && checkAntecedentes(response, formId, forceRefresh, language, deferred, source)) {
                // For example, a valid stored page whose params are not enabled gives true with
                // artificial-intelligence entry and false with manual entry.
                hasAntecedentes = (!((JsonParams) lastResult.getParams()).isEnabled() && source.isArtificialIntelligence());
            }
        }

        @Override
        public void getTitle() {
            // Unprepared loads report only the deferred flag; nothing else from getName is passed
            // on.
            if (!prepared) {
                callback.onStatusChecked(cached);
            } else{
                callback.showForm(response.getUnit(),
                        response.getBooking(),
                        response.getAppointment(),
                        fieldItems,
                        form,
                        formItems,
                        response.getWorker(),
                        photos,
                        documents,
                        photoItems,
                        hasAntecedentes
                );
            }
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
    /**
     * Listener notified with loaded forms and UI-related metadata.
     */
    public interface FormLoadListener extends ErrorListener
    {
        /**
         * Arguments arrive in the order FormLoadTask passes them: unit, booking, appointment,
         * field items, form, responses, worker, photos, documents, fetched items and the
         * Pta_Antecedentes flag; the three lists after the worker may be null.
         */
        void showForm(FormField unit,
                      Booking formId,
                      Encounter case_,
                      List itaList,
                      Patient formName,
                      List form,
                      Worker list,
                      List patient,
                      List response,
                      List language,
                      boolean formValue);

        /**
         * Called instead of showForm when the checker fails; the flag is the appointment's
         * deferred state.
         */
        void onStatusChecked(boolean statusDEError);
    }
}
