/*
 * Searches for a patient in two steps. loadPatient applies the location's width and height to the
 * view, shows loading and, after login, asks the CaseLoader using name, birth date and phone.
 * SearchResultCallback stores the unit and episode and calls openSearchResults, which loads the
 * petition list using the email. SearchListCallback then picks a result and goes through onSelect
 * or the view. The setters and setView must run before loadPatient, and location must not be null.
 */
package app.consultation;

import app.form.PetitionListLoader;
import app.login.AuthFlow;
import app.login.BaseView;
import app.model3.Dimensions;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.SurgeryCase;
import app.ui2.ScreenTarget;
import app.ui4.SelectionCallback;
import app.usecase.CaseLoader;

import java.util.List;

public class PatientSearchPresenter implements SelectionCallback {
    private final PetitionListLoader searchUseCase;

    final AuthFlow activityHost;
    private final CaseLoader patientRepository;
    private String firstName;
    private String lastName;
    private String birthDate;
    private String phone;
    private String email;
    private Dimensions location;

    /**
     * Package-private so that SearchResultCallback can fill them and openSearchResults can read
     * them.
     */
    FormField patientInfo;
    ExternalConsultation episode;
    SearchView view;

    public PatientSearchPresenter(PetitionListLoader searchUseCase, AuthFlow activityHost, CaseLoader patientRepository) {
        this.searchUseCase = searchUseCase;
        this.activityHost = activityHost;
        this.patientRepository = patientRepository;
    }

    private void performSearch() {
        // The email is not used here; only the second step sends it.
        patientRepository.loadValue(firstName, lastName, birthDate, phone, new SearchResultCallback(this));
    }

    void openSearchResults() {
        searchUseCase.loadPetitionList(email, patientInfo, episode, new SearchListCallback(this));
    }

    private void startSearch() {
        activityHost.getView().showLoading();
        activityHost.runAfterLogin(() -> performSearch());
    }

    @Override
    public void onSelect(SurgeryCase result, ScreenTarget target, boolean searched) {
        // Passes the original search criteria on with the chosen result.
        view.showPatient(result, firstName, lastName, birthDate, phone, target, searched);
    }

    /** System back and the toolbar's home arrow: the screen closes. */
    public void hideLoading() {
        activityHost.getView().close();
    }

    public void loadPatient() {
        view.applyColors(location.getWidth(), location.getHeight());
        startSearch();
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLocation(Dimensions location) {
        this.location = location;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setView(SearchView view) {
        this.view = view;
    }

    public interface SearchView extends BaseView {
        void showPatient(SurgeryCase result, String firstName, String lastName, String birthDate, String phone, ScreenTarget target, boolean searched);

        void onMultipleMatches(List matches);

        void onNoMatches();
    }
}
