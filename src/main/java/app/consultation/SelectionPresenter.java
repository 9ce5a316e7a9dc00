/*
 * Lets the user select Referral items from a preview. init stores the view and navigator, starts
 * an empty selection, copies the allowed kinds and shows loading. It then either fetches booking
 * data before the preview or requests the preview right away; either way the preview request runs
 * only after login through AuthFlow. SelectionCallback merges the result lists and passes them to
 * filterAllowed, which adds each item whose kind is allowed. select, deselect and confirm then
 * edit and publish the selection.
 */
package app.consultation;

import app.login.AuthFlow;
import app.login.BaseView;
import app.login.PageNavigator;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.Referral;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.usecase.ItemPreviewLoader;
import app.usecase.CaseLoader;

import java.util.ArrayList;
import java.util.List;

public class SelectionPresenter {


    private final ItemPreviewLoader itemLoader;

    private final CaseLoader valueLoader;

    final AuthFlow authFlow;



    private Booking booking;


    private Encounter appointment;

    SelectionView view;


    PageNavigator navigator;

    private Worker worker;


    /**
     * Copy of the kinds passed to init. It stays null if init never receives a list, and
     * filterAllowed then adds nothing.
     */
    private List allowed;

    private List selected;

    public SelectionPresenter(AuthFlow authFlow, ItemPreviewLoader itemLoader, CaseLoader valueLoader) {

        this.authFlow = authFlow;
        this.itemLoader = itemLoader;
        this.valueLoader = valueLoader;

    }


    /**
     * Adds the allowed items without a duplicate check, so an item present in both preview lists
     * is added twice.
     */
    void filterAllowed(List full) {
        if (allowed == null) {
            return;
        }
        ((List<Referral>) full).stream()
                .filter(this::isAllowed)
                .forEach(this::addToSelected);


    }


    boolean isAllowed(Referral item) {
        // An item counts as allowed when its kind is in allowed by equals.
        return allowed.contains(item.getKind());
    }

    void addToSelected(Referral item) {
        selected.add(item);
    }

    private void loadPreview(String previewKey) {

        itemLoader.load(previewKey, new SelectionCallback(this));
    }

    private void loadAfterLogin(String previewKey) {

        authFlow.runAfterLogin(() -> loadPreview(previewKey));
    }

    /**
     * On success caches booking, appointment and worker, then loads the preview after login. The
     * code argument goes second to loadValue.
     */
    public void loadRemote(String email, String password, String identifier, String code, String previewKey) {

        valueLoader.loadValue(email, code, password, identifier, new CaseLoader.ValueCallback() {
            @Override
            public void onValueLoaded(AdmissionWithUnit pair) {
                booking = pair.getBooking();


                appointment = pair.getAppointment();

                worker = pair.getWorker();

                loadAfterLogin(previewKey);

            }

            @Override
            public void onError(ErrorInfo value) {
                authFlow.getLoginPresenter().showError(value, false);
            }
        });
    }

    public Encounter getAppointment() {
        return appointment;
    }

    public Booking getBooking() {
        return booking;
    }

    public Worker getWorker() {
        return worker;
    }

    public void confirm() {
        this.view.showSelected(selected);
    }

    /**
     * Duplicates are checked by equals, so selecting an item that is already selected changes
     * nothing.
     */
    public void select(Referral item) {
        if (!selected.contains(item))
            selected.add(item);
    }

    public void deselect(Referral item) {
        selected.remove(item);
    }

    public boolean isSelected(Referral item) {
        return selected.contains(item);
    }

    /**
     * mode is used as the preview key. dimensions has no fallback here and must be non-null.
     */
    public void init(List allowed, String mode, PageNavigator navigator, Dimensions dimensions, SelectionView view, String email, String password, String identifier, String bookingId) {

        this.view = view;
        this.navigator = navigator;
        this.selected = new ArrayList();

        if (allowed != null) {
            this.allowed = new ArrayList(allowed);
        }

        view.applyColors(dimensions.getWidth(), dimensions.getHeight());
        navigator.showLoading();

        if (view.isRemoteMode()) {
            this.loadRemote(email, password, identifier, bookingId, mode);
        } else {
            this.loadAfterLogin(mode);
        }
    }


    public interface SelectionView extends BaseView {
        void updateSelection(List filtered, List some);

        boolean isRemoteMode();

        void showSelected(List selected);
    }

}
