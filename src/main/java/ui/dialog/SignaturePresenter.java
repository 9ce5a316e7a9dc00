/*
 * Validates four strings and assembles a PatientName from them for the signature dialog. load
 * shows the dialog and applies colours taken from a Dimensions. When given an existing
 * PatientName, load also remembers its code and prefills the form. save reports an error through
 * the AuthFlowController's view if any field is empty, leaving the dialog open. Otherwise it
 * builds the request, carrying the remembered code, closes the dialog and hands the result to the
 * view. setView must precede load, save and dismiss.
 */
package ui.dialog;

import app.events.ResourceProvider;

import app.login.AuthFlowController;
import app.login.BaseView;

import app.model3.Dimensions;
import app.model3.PatientName;

import app.util2.StringUtils;
import com.zenvemex.iycp.R;

public class SignaturePresenter {
    private final AuthFlowController host;
    /**
     * Set only by a load with a non-null PatientName. A later load with null keeps the earlier
     * code, so the next request reuses it.
     */
    private String signatureId;
    private final ResourceProvider strings;
    private SignatureView view;

    public interface SignatureView extends BaseView {
        void onSubmitted(PatientName patientName);

        void hideKeyboard();

        void showDialog();

        void dismissDialog();

        void fillFields(PatientName patientName);
    }

    public SignaturePresenter(AuthFlowController authFlowController, ResourceProvider resourceProvider) {
        this.host = authFlowController;
        this.strings = resourceProvider;
    }

    private void submit(String firstName, String paternalSurname, String maternalSurname, String documentNumber) {
        // The request is built before the dialog closes; the view receives it only after the
        // keyboard is hidden and the dialog is dismissed.
        PatientName request = buildRequest(firstName, paternalSurname, maternalSurname, documentNumber);
        this.view.hideKeyboard();
        this.view.dismissDialog();
        this.view.onSubmitted(request);
    }

    public void dismiss() {
        this.view.hideKeyboard();
        this.view.dismissDialog();
    }

    public PatientName buildRequest(String firstName, String paternalSurname, String maternalSurname, String documentNumber) {
        PatientName patientName = new PatientName();
        String code = this.signatureId;
        // With no remembered code, setCode is skipped and the code field of the new PatientName is
        // left as it was after construction.
        if (code != null) {
            patientName.setCode(code);
        }
        patientName.setFirstName(firstName);
        patientName.setPaternalSurname(paternalSurname);
        patientName.setMaternalSurname(maternalSurname);
        patientName.setDocumentNumber(documentNumber);
        return patientName;
    }

    public void setView(SignatureView signatureView) {
        this.view = signatureView;
    }

    public void save(String firstName, String paternalSurname, String maternalSurname, String documentNumber) {
        if (StringUtils.isEmpty(firstName) || StringUtils.isEmpty(paternalSurname) || StringUtils.isEmpty(maternalSurname) || StringUtils.isEmpty(documentNumber)) {
            // Any single empty field triggers this message. No view callback runs, so the dialog
            // stays open for correction.
            this.host.getView().showMessage(this.strings.getString(R.string.signature_presenter_view), false);
        } else {
            submit(firstName, paternalSurname, maternalSurname, documentNumber);
        }
    }

    public void load(PatientName patientName, Dimensions dimensions) {
        this.view.showDialog();
        // The width is passed as the colour and the height as the secondary colour, which
        // SignatureDialogView ignores.
        this.view.applyColors(dimensions.getWidth(), dimensions.getHeight());
        // A null PatientName opens an empty form and leaves signatureId untouched.
        if (patientName != null) {
            this.signatureId = patientName.getCode();
            this.view.fillFields(patientName);
        }
    }
}
