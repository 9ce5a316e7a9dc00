/*
 * Drives a note-entry screen for one item. After the setters attach the views and the request
 * data, start builds the form state and, once the auth flow confirms login, loads the account,
 * item detail, summary, option list and media types in one call. Choosing an option stores it in
 * the form and loads the request types visible for the account; type choices and filter text go
 * into the same form state. Submitting validates the form, then runs a PIN check whose acceptance
 * saves the note, and each save outcome is sent as an analytics event with the user's full name. A
 * separate pair of calls reads and writes a deactivation flag.
 */
package app.loan;

import app.R;

import app.common.CollectionUtil;

import app.events.EventListener;
import app.events.ResourceProvider;

import app.login.ActionCallback;
import app.login.AuthFlow;
import app.login.BaseView;

import app.model3.Encounter;
import app.model3.Attribute;
import app.model3.Booking;
import app.model3.DosageConfig;
import app.model3.FormField;
import app.model3.JsonArrayWrapper;
import app.model3.EpisodeReference;
import app.model3.RequestParams;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.pin.PinFlowController;

import app.ui.LabelResolver;

import app.usecase.NoteFormLoader;
import app.usecase.FlagLoader;
import app.usecase.FlagSetter;
import app.usecase.NoteVisibilityLoader;
import app.usecase.NoteSaver;
import app.usecase.ResultCallback;
import app.usecase.StringFetcher;

import app.util2.CalendarUtils;
import app.util2.StringUtils;
import app.util2.ValidationErrorProvider;

import java.util.HashMap;
import java.util.List;

public class LoanPresenter {
    private final NoteSaver saver;
    private final NoteFormLoader repository;
    private final FlagLoader refresher;
    private final FlagSetter checker;
    private final ResourceProvider resources;
    private final StringFetcher catalog;
    private final NoteVisibilityLoader lookup;
    private final PinFlowController navigator;
    private final EventListener analytics;
    /**
     * Set through setBaseView before start; loading, messages and handled errors go through it.
     */
    private AuthFlow baseView;
    /**
     * May be null when the load returns; the load callback checks for that.
     */
    private LoanView loanView;
    private EpisodeReference request;
    private String searchText;
    /**
     * Created only by start, so setFormEnabled, setPrimaryType, setSecondaryType, setFilterText
     * and onOptionSelected need start to have run first.
     */
    private DosageConfig formState;
    private String preferredName;
    /**
     * Restricted mode prefills the note with the search text and, with a selected option, derives
     * the media type and the public type from that option's kinds.
     */
    private boolean restricted;
    private Booking itemDetail;
    private Encounter itemSummary;
    private List options;
    private List typeOptions;
    /**
     * Null until applySelection stores one; findPublicType and the kind checks read it.
     */
    private Attribute selectedOption;
    /**
     * Stored by the load; loadChoices and the PIN check use it, so both need a successful load
     * first.
     */
    private FormField account;

    /**
     * Package-private; the parameters' use-case names map onto shorter field names, e.g.
     * checkPINUseCase is kept as navigator.
     */
    LoanPresenter(ResourceProvider resourceProvider, EventListener eventListener, NoteSaver saveNoteUseCase, StringFetcher getUserFullNameUseCase, NoteVisibilityLoader loadRequestTypesByCustomerUseCase, PinFlowController checkPINUseCase, NoteFormLoader loadItemDetailUseCase, FlagSetter setMediaShopDeactivatedUseCase, FlagLoader getMediaShopDeactivatedUseCase) {
        this.resources = resourceProvider;
        this.analytics = eventListener;
        this.saver = saveNoteUseCase;
        this.catalog = getUserFullNameUseCase;
        this.lookup = loadRequestTypesByCustomerUseCase;
        this.navigator = checkPINUseCase;
        this.repository = loadItemDetailUseCase;
        this.checker = setMediaShopDeactivatedUseCase;
        this.refresher = getMediaShopDeactivatedUseCase;
    }

    private void showOptions(List optionsList) {
        options = optionsList;
        loanView.showOptionList(optionsList);
        loanView.setListVisible(true);
    }

    private void showDetail(Booking itemDetail, Encounter itemSummary) {
        this.itemDetail = itemDetail;
        this.itemSummary = itemSummary;
        // Colours the view with a label resolved from the detail and summary.
        loanView.applyColors(new LabelResolver(resources).resolveLabel(itemDetail, itemSummary), -1);
    }

    private void showTypes(List typeOptions) {
        this.typeOptions = typeOptions;
        loanView.showMediaTypes(findMediaType(typeOptions), typeOptions);
    }

    private void loadItem() {
        baseView.getView().showLoading();
        repository.load(request, searchText, new NoteFormLoader.LoadCallback() {
            @Override
            public void onLoaded(FormField accountDetail,
                           Booking itemDetailData,
                           Encounter itemSummaryData,
                           List itemOptions,
                           Attribute preselectedOption,
                           List mediaTypeOptions,
                           Worker worker) {
                // A detached view ends the callback here, before hideLoading, so nothing is stored
                // and the loading indicator stays shown.
                if (loanView == null) {
                    return;
                }
                account = accountDetail;
                itemDetail = itemDetailData;
                itemSummary = itemSummaryData;
                // The summary's code is copied into the form so it travels with the form state
                // passed to the saver.
                formState.setCode(itemSummaryData.getCode());
                applyDetails(accountDetail, itemDetailData, itemSummaryData, worker);
                showOptions(itemOptions);
                showTypes(mediaTypeOptions);
                // A preselected option wins over the preferred name; the name is tried only when
                // no option came back. applySelection also sets selectedOption and the media type.
                if (preselectedOption != null) {
                    applySelection(preselectedOption);
                } else if (!StringUtils.isEmpty(preferredName)) {
                    selectOptionByName(preferredName);
                }
                baseView.getView().hideLoading();
                // Submit is enabled when either selection path ran above; otherwise its state is
                // left as it was.
                if (preselectedOption != null || !StringUtils.isEmpty(preferredName)) {
                    loanView.setSubmitEnabled(true);
                }
            }

            @Override
            public void onError(ErrorInfo value) {
                baseView.getLoginPresenter().handleError(value,true);
            }
        });
    }

    /**
     * Runs after an option is picked: loads the request types visible for the loaded account and
     * preselects the public one through findPublicType.
     */
    private void loadChoices() {
        baseView.getView().showLoading();
        lookup.loadList(account, new ResultCallback<List>() {
            @Override
            public void onSuccess(List list) {
                loanView.showTypeOptions(findPublicType(list), list);
                baseView.getView().hideLoading();
            }

            @Override
            public void onError(ErrorInfo value) {
                baseView.getLoginPresenter().handleError(value,false);
            }
        });
    }

    // Scans the list until the type named "media" is found.
    private RequestParams findMediaType(List list) {
        // Precondition: the list holds such an entry, since the loop stops only on a match.
        // Matching ignores case, so "Media" also qualifies.
        RequestParams mediaType = null;
        int i = 0;
        while (mediaType == null) {
            RequestParams candidate = (RequestParams)list.get(i++);
            if (candidate.getName().equalsIgnoreCase("media")) {
                mediaType = candidate;
            }
        }
        return mediaType;
    }

    // With a restricted selection the secondary kind wins, otherwise the type named "pública".
    private RequestParams findPublicType(List<RequestParams> list) {
        RequestParams publicType = null;
        // The secondary-kind branch needs both a selected option and restricted mode; otherwise
        // the name scan below runs, with the same precondition as findMediaType.
        if (selectedOption != null && restricted) {
            publicType = CollectionUtil.findFirst(list, e -> isSecondaryKind(e));
        } else {
            int i = 0;
            while (publicType == null) {
                RequestParams candidate = list.get(i++);
                if (candidate.getName().equalsIgnoreCase("pública")) {
                    publicType = candidate;
                }
            }
        }
        return publicType;
    }

    private void logWithUser(ErrorInfo note) {
        // The user's name is fetched for each logged save; if that fetch fails, no event is sent.
        catalog.fetch(new ResultCallback<String>() {
            @Override
            public void onSuccess(String userName) {
                logNoteEvent(userName, note);
            }

            @Override
            public void onError(ErrorInfo value) {
            }
        });
    }

    private void initFormState() {
        // A fresh form on each start; in restricted mode the search text becomes the note.
        formState = new DosageConfig();
        if (restricted) {
            formState.setNote(searchText);
        }
    }

    private boolean isPrimaryKind(RequestParams type) {
        // Both kind checks dereference selectedOption, so they run only after one has been stored.
        return type.getKind() == selectedOption.getPrimaryKind();
    }
    private boolean isSecondaryKind(RequestParams type) {
        return type.getKind() == selectedOption.getSecondaryKind();
    }

    private static boolean matchesNameOrId(String name, JsonArrayWrapper wrapper) {
        // An option matches when the given text equals its name or its id, ignoring case.
        return wrapper.getName().equalsIgnoreCase(name) || wrapper.getId().equalsIgnoreCase(name);
    }

    private void selectOptionByName(String name) {
        JsonArrayWrapper match = (JsonArrayWrapper) CollectionUtil.findFirst(options, e -> matchesNameOrId(name, (JsonArrayWrapper)e));
        // The first match wins; indexOf yields -1 when the match is not in options, and that -1
        // goes to the view unchanged.
        int selectedIndex = options.indexOf(match);
        loanView.selectOptionAt(selectedIndex);
    }

    private void selectOption(Attribute attribute) {
        // Goes through the option name, so an option whose id equals that name also matches.
        selectOptionByName(attribute.getOptionName());
    }

    private void logNoteEvent(String userName, ErrorInfo note) {
        // user_name is always set; log becomes "userName, <formatted now>, <type name>[, value]"
        // for a failure and stays empty for a success, where note is null.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_name", userName);
        if (note != null) {
            StringBuilder logText = new StringBuilder();
            logText.append(userName);
            logText.append(", ");
            logText.append(CalendarUtils.formatDateTime(CalendarUtils.now().getTime()));
            logText.append(", ");
            logText.append(note.getType().name());
            // The value is appended only when non-empty, so an empty value adds no trailing
            // separator.
            if (!StringUtils.isEmpty(note.getValue())) {
                logText.append(", ");
                logText.append(note.getValue());
            }
            params.put("log", logText.toString());
        } else {
            params.put("log", "");
        }
        analytics.onEvent("note_create", params);
    }

    private void startPinVerification() {
        // The listener is replaced on each submit; only onAccept goes on, to saveChanges, while
        // the progress callbacks drive the base view's loading indicator.
        navigator.setListener(new ActionCallback() {
            @Override
            public void onAccept() {
                saveChanges();
            }

            @Override
            public void onRetry() {

            }

            @Override
            public void hideProgress() {
                baseView.getView().hideLoading();
            }

            @Override
            public void showProgress() {
                baseView.getView().showLoading();
            }
        });
        // The PIN check receives the account description, so account must already be loaded.
        navigator.requestPinCheck(account.getDescription());
    }

    private void submitForm() {
        ValidationErrorProvider errorProvider = new ValidationErrorProvider();
        // Zero means the form passed; any other value is a string resource id shown as the
        // message.
        int errorId = errorProvider.getValidationErrorId(formState);
        if (errorId != 0) {
            baseView.getView().showMessage(resources.getString(errorId));
        } else {
            startPinVerification();
        }
    }

    private void scheduleLoad() {
        // The load waits for the auth flow to confirm login.
        baseView.runAfterLogin(() -> { loadItem(); });
    }

    private void saveChanges() {
        baseView.getView().showLoading();
        // Saves the cached detail and summary together with the form; the outcome is logged either
        // way, with null for success and the error for failure.
        saver.save(itemDetail,
                itemSummary, formState, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                baseView.getView().hideLoading();
                loanView.notifySaved();
                logWithUser(null);
            }

            @Override
            public void onError(ErrorInfo value) {
                baseView.getLoginPresenter().showError(value, resources.getString(R.string.generic_email_capture_data_error), false);
                logWithUser(value);
            }
        });
    }

    private void selectMediaType() {
        // Only restricted mode adjusts the screen to the selected option: its title becomes the
        // heading, the type list selects the entry of its primary kind, and list visibility
        // follows the option.
        if (restricted) {
            loanView.showHeading(selectedOption.getTitle());
            RequestParams mediaType = (RequestParams) CollectionUtil.findFirst(typeOptions, e -> isPrimaryKind((RequestParams) e));
            int selectedIndex = typeOptions.indexOf(mediaType);
            loanView.selectItemIndex(selectedIndex);
            loanView.setListVisible(selectedOption.isListVisible());
        }
    }

    private void applyDetails(FormField details,
             Booking itemDetail,
             Encounter itemSummary, Worker worker) {
        // showDetail also recaches the detail and summary before the owner and summary are shown.
        showDetail(itemDetail, itemSummary);
        loanView.showOwner(itemDetail.getFullName());
        loanView.showSummary(details, itemDetail, itemSummary, worker);
    }

    private void applySelection(Attribute attribute) {
        selectedOption = attribute;
        selectOption(attribute);
        selectMediaType();
    }

    public void refreshSession(boolean connected) {
        // The view reports connectivity and the stored flag is its inverse, e.g. connected=true
        // stores deactivated=false; both outcomes are ignored.
        boolean deactivated = !connected;
        checker.setFlag(deactivated, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onError(ErrorInfo value) {
            }
        });
    }

    public void closeView() {
        loanView.close();
    }

    public void setRestricted(boolean restrictedVal) {
        restricted = restrictedVal;
    }

    public void setRequest(EpisodeReference reference) {
        request = reference;
    }

    public void setSearchText(String search) {
        searchText = search;
    }

    public void setPreferredName(String name) {
        preferredName = name;
    }

    public void setBaseView(AuthFlow authFlow) {
        baseView = authFlow;
    }

    public void setLoanView(LoanView loanViewImpl) {
        loanView = loanViewImpl;
    }

    public void showErrorMessage() {
        baseView.getView().showMessage(resources.getString(R.string.item_load_payment_required));
    }

    public void resetState() {
        // Only the view is reset here; formState keeps its values.
        loanView.clearForm();
        loanView.setSubmitEnabled(false);
    }

    /** The new note's discard, once confirmed: the screen closes. */
    public void hideLoading() {
        baseView.getView().close();
    }

    public void refreshList() {
        loanView.refreshList();
    }

    public void showTitle(String title) {
        loanView.showHeading(title);
    }

    public void setFormEnabled(boolean enabled) {
        formState.setEnabled(enabled);
    }

    public void onOptionSelected(int position) {
        // -1 means nothing is selected, so the form's type is cleared; any other position indexes
        // options as loaded by loadItem.
        if (position == -1) {
            formState.setType(null);
            loanView.clearSelection();
        } else {
            JsonArrayWrapper wrapper = (JsonArrayWrapper) options.get(position);
            formState.setType(wrapper);
            loadChoices();
        }
    }

    public void setPrimaryType(RequestParams primaryType) {
        // The primary type is stored as the form's end and the secondary type as its start.
        formState.setEnd(primaryType);
    }

    public void setSecondaryType(RequestParams secondaryType) {
        formState.setStart(secondaryType);
    }

    public void onSubmit() {
        submitForm();
    }

    public void checkAccess() {
        // A true flag opens the item and false disables submit; a failed read still opens the
        // item.
        refresher.load(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    loanView.openItem();
                } else {
                    loanView.setSubmitEnabled(false);
                }
            }

            @Override
            public void onError(ErrorInfo value) {
                loanView.openItem();
            }
        });
    }

    public void showNoResults() {
        loanView.showNoResults();
    }

    public void setFilterText(String filterText) {
        formState.setLabel(filterText);
    }

    public void start() {
        // The form must exist before the load callback writes the summary code into it.
        initFormState();
        scheduleLoad();
    }

    /**
     * Screen the presenter drives; positions passed to selectOptionAt and selectItemIndex are list
     * indexes, -1 when indexOf found no entry.
     */
    public interface LoanView extends BaseView {
        void showOptionList(List optionList);

        void showMediaTypes(RequestParams mediaType, List typeList);

        void selectOptionAt(int position);

        void showTypeOptions(RequestParams publicType, List typeList);

        void setListVisible(boolean visible);

        void showSummary(FormField formField, Booking itemDetail, Encounter itemSummary, Worker worker);

        void clearForm();

        void selectItemIndex(int index);

        void showHeading(String heading);

        void setSubmitEnabled(boolean enabled);

        void showOwner(String owner);

        void notifySaved();
        void refreshList();
        void openItem();
        void clearSelection();
        void showNoResults();
        void close();
    }
}
