/*
 * Holds the state of an edit screen and forwards every change to a ModelView. load fetches the
 * worker, booking, encounter and form field through CaseLoader. Selected Options live in a list
 * supplied by the caller. The injector must set repository and session, and the caller must call
 * setView and setSelected before load or any list change, since none of these fields is
 * null-checked. A changed flag is cleared by load and set by each add or remove. save uses it to
 * choose between reporting completion to the view and closing the screen.
 */
package app.cart;

import app.login.AuthFlow;

import java.util.List;

import app.model3.Encounter;
import app.model3.AdmissionWithUnit;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Option;
import app.model3.ErrorInfo;
import app.model3.Describable;
import app.model3.Worker;

import app.usecase.CaseLoader;

import app.ui2.EpisodeAdapter;

import app.ui3.TextListener;

public class InterconsultationModel implements EpisodeAdapter.ItemRemoveListener, TextListener {
    CaseLoader repository;
    AuthFlow session;
    private Worker type;
    private Booking rules;
    private FormField templateValues;
    private List selected;
    private boolean changed;
    private Encounter category;
    private ModelView view;

    InterconsultationModel() {

    }

    /**
     * Compares by label only, so two distinct Options with equal labels count as the same code. A
     * null label on code throws NullPointerException.
     */
    private static boolean sameCode(Option appointment, Option code) {
        return code.getLabel().equals(appointment.getLabel());
    }

    public static boolean isSameCode(Option appointment, Option code) {
        return sameCode(appointment, code);
    }

    @Override
    public void onPrimaryText(String text) {
        view.onTextUpdated(text);
    }

    @Override
    public void onItemRemoved(Describable item) {
        // A removal in the adapter marks the model changed and reaches the view as onItemAdded.
        changed = true;
        view.onItemAdded(item);
    }

    @Override
    public void onSecondaryText(String text) {
        view.onTextUpdated(text);
    }

    @Override
    public void onTertiaryText(String text) {

    }

    public void addSelected(Option item) {
        changed = true;
        selected.add(item);
        view.onSelectionChanged();
    }

    public Encounter getCategory() {
        return category;
    }

    public FormField getTemplateValues() {
        return templateValues;
    }

    public Booking getRules() {
        return rules;
    }

    public List getSelected() {
        return selected;
    }

    public Worker getType() {
        return type;
    }

    public void save()  {
        if (changed) {
            view.onSaveDone();
        } else {
            session.getView().close();
        }
    }

    public void load(String role, String userId, String token, String key) {
        changed = false;
        // The loading indicator shown here is hidden on both the success path and the error path.
        session.getView().showLoading();
        repository.loadValue(role, userId, token, key, new CaseLoader.ValueCallback() {
            public void onValueLoaded(AdmissionWithUnit value) {
                type = value.getWorker();
                rules = value.getBooking();
                category = value.getAppointment();
                templateValues = value.getUnit();
                view.onLoaded();
                view.showDetails(templateValues, rules, category, type);
                session.getView().hideLoading();
            }

            @Override
            public void onError(ErrorInfo error) {
                session.getView().hideLoading();
                session.getLoginPresenter().handleError(error, false);
            }
        });
    }

    public void removeSelected(Option item) {
        changed = true;
        // Removes every entry whose label equals item's label, not just a single instance.
        selected.removeIf(new SameCodePredicate(item));
        view.onSelectionChanged();
    }

    public void setSelected(List selected) {
        // The list is kept by reference, so addSelected and removeSelected change the caller's own
        // list.
        this.selected = selected;
    }

    public void setView(ModelView view) {
        this.view = view;
    }

    public interface ModelView {

        void onLoaded();

        void showDetails(FormField templateValues,
                         Booking rules,
                         Encounter category,
                         Worker type);

        void onSaveDone();

        void onItemAdded(Describable item);

        void onSelectionChanged();

        void onTextUpdated(String secondaryText);

    }
}
