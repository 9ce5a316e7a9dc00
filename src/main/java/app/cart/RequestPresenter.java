/*
 * Drives the request screen. initialize stores the patient context and breadcrumb list, then
 * startSearch builds an Admission and, through runAfterLogin, asks the ALL-section PageSource for
 * items. PagingCallback stores each page in previousItems and calls loadItems, which filters it by
 * sex and side through CategoryFilter before showing it. Changing sex sends a new request, while
 * toggling the side only refilters the stored page. Expand, dismiss, open and refresh do nothing
 * here.
 */
package app.cart;

import app.R;

import app.android.AndroidEnvironment;

import app.appointment.PageSource;

import app.login.AuthFlow;

import app.ui2.BreadcrumbAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model3.Admission;
import app.model3.Describable;
import app.model3.FormField;
import app.model3.FormGroup;
import app.model3.MedicalNode;
import app.model3.PatientSummary;
import app.model3.Sex;
import app.model3.Side;
import app.model3.TreatmentItem;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.usecase.CategoryFilter;
import app.usecase.ListSection;
import app.usecase.ResultCallback;

public class RequestPresenter implements ListActions, BreadcrumbAdapter.ItemClickListener {
    List previousItems;
    private final PageSourceProvider pageSources;
    private Worker worker;
    private FormField place;
    private boolean loading;
    private String code;
    private RequestView view;
    private List items;
    private Sex sex;
    private Side side;
    private PatientSummary patient;
    private AuthFlow auth;
    private final CategoryFilter filter;
    private final AndroidEnvironment env;

    RequestPresenter(AndroidEnvironment env, CategoryFilter filter, PageSourceProvider pageSources) {
        this.env = env;
        this.filter = filter;
        this.pageSources = pageSources;
    }

    private void requestItems(PageSource source, Admission admission) {
        // The loading flag from setLoading is passed through to the source unchanged.
        source.deliver(admission, loading, new PagingCallback(this));
    }

    final void loadItems() {
        filter.filter(sex, side, previousItems, new ResultCallback<List>() {
            public void onSuccess(List list) {
                auth.getView().hideLoading();
                view.showItems(list);
                view.showSortOptions(sex, side);

            }

            @Override
            public void onError(ErrorInfo error) {
                showError();
            }
        });
    }

    final void showError() {
        auth.getView().hideLoading();
        auth.getView().showMessage(env.getString(R.string.generic_error), false);
    }

    private void startSearch() {
        // The first breadcrumb entry is skipped: items [root, A, B] give episodes [A, B]. A
        // one-entry list gives no episodes, and an empty list makes subList throw. For ALL the
        // last episode is passed but does not affect which source is chosen.
        Admission admission = new Admission();
        admission.setCode(code);
        admission.setPlace(place);
        admission.setPatientInfo(sex);
        admission.setReference(patient.getSurname());
        List current = items;
        admission.setEpisodes(current.subList(1, current.size()));
        admission.setWorker(worker);
        PageSource source = pageSources.pageSourceFor(ListSection.ALL, admission.getLastEpisode());
        RequestPresenter presenter = this;
        auth.runAfterLogin(() -> presenter.requestItems(source, admission));
    }

    public void toggleSort() {
        // Flips side and refilters previousItems without a new request. previousItems is null
        // until the first page arrives.
        side = Side.opposite(side);
        loadItems();
    }

    public void setGender(Sex sex) {
        // The comparison uses identity, so passing the current sex again sends no duplicate
        // request.
        if (sex != this.sex) {
            this.sex = sex;
            startSearch();
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public Worker getRole() {
        return worker;
    }

    @Override
    public List getChildren(TreatmentItem item) {
        return Arrays.asList(Boolean.FALSE, Boolean.FALSE);
    }

    @Override
    public void onItemExpanded(TreatmentItem item) {
    }

    @Override
    public void onItemDismissed(TreatmentItem item) {

    }

    @Override
    public void onItemOpened(TreatmentItem item) {
    }

    public void initialize(FormField place, Worker worker, String code, PatientSummary patient, List items, Sex sex, AuthFlow auth, RequestView view) {
        this.worker = worker;
        this.place = place;
        this.code = code;
        this.patient = patient;
        this.view = view;
        this.items = items;
        this.auth = auth;
        auth.getView().showLoading();
        this.sex = sex;
        // Every initialize resets side to FRONT. Any sex other than MALE, including null, shows
        // the female view.
        side = Side.FRONT;
        if (sex == Sex.MALE) {
            view.showMaleView();

        } else {
            view.showFemaleView();
        }
        view.showList(items);
        startSearch();
    }

    @Override
    public void onItemClick(Describable item) {
        // Trims the breadcrumb to the clicked entry: clicking A in [root, A, B] leaves [root, A].
        // An item not found gives index -1 and an empty list. The copy keeps later trims from
        // touching the list given to initialize.
        if ((item instanceof MedicalNode) || (item instanceof FormGroup)) {
            int pos = items.indexOf(item);
            items = new ArrayList(items.subList(0, pos + 1));
            view.showFilteredList(items);
        }
    }
}
