/*
 * Chooses and presents a patient's phone number and gates dialing behind a field permission.
 * setListener, setRemote and setNumberIndex must come before load, which picks the number from a
 * surgery episode's department or from the booking's indexed phone, then shows it. callNumber and
 * redial check FieldPermissionService for the hidden-number field of the stored patient id.
 */
package app.consultation;

import android.text.TextUtils;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Department;
import app.model3.SurgeryEpisode;
import app.repository.FieldPermissionService;
import app.repository.FieldPermissionService.PatientField;
import app.util2.StringUtils;

public class PhoneCallPresenter {

    private final FieldPermissionService telephony;
    private Booking patient;
    private String phoneNumber;
    private String patientId;
    private PhoneCallView listener;
    private boolean numberHidden;
    private int numberIndex;

    public PhoneCallPresenter(FieldPermissionService telephony) {
        this.telephony = telephony;
    }

    /**
     * True when the encounter name matches an external consultation, a surgery or a
     * rehabilitation.
     */
    private boolean isRemotePatient(Encounter doctorAppointment) {
        return Department.isExternalConsultation(doctorAppointment.getName()) || Department.isSurgery(doctorAppointment.getName()) || Department.isRehabilitation(doctorAppointment.getName());
    }

    public void redial() {
        callNumber(phoneNumber);
    }

    /**
     * Without access it shows the hidden state and requests access; once hasAccess returns true,
     * the number goes to showPhoneError.
     */
    public void callNumber(String number) {
        if (!telephony.hasAccess(PatientField.FIELD_HIDDEN_NUMBER, patientId)) {
            listener.showHidden();
            telephony.grantAccess(PatientField.FIELD_HIDDEN_NUMBER, patientId);
        } else {
            listener.showPhoneError(number);
        }
    }

    public void showDialing(String number) {
        listener.showDialing(number);
    }

    public void showPatient() {
        listener.showPatientInfo(patient);
    }

    public void load(String patientId, Booking patient, Encounter appointment, boolean patientPartient) {
        this.patientId = patientId;
        this.patient = patient;
        // Picks a number only when numberHidden is set, or when patientPartient is false and the
        // appointment is missing or remote; otherwise phoneNumber keeps whatever an earlier load
        // stored.
        if (numberHidden || (!patientPartient && (appointment == null || isRemotePatient(appointment)))) {
            if (appointment instanceof SurgeryEpisode) {
                SurgeryEpisode surgeryAppointment = ((SurgeryEpisode) appointment);
                // A surgery episode with a non-empty department uses that value as the number;
                // every other case uses the booking's phone at numberIndex.
                if (!TextUtils.isEmpty(surgeryAppointment.getDepartment())) {
                    phoneNumber = surgeryAppointment.getDepartment();
                } else {
                    phoneNumber = patient.getPhoneNumber(numberIndex);
                }
            } else {
                phoneNumber = patient.getPhoneNumber(numberIndex);
            }
        }
        // Example: on a first load with numberHidden false and patientPartient true no number is
        // chosen, so phoneNumber stays null.
        if (!StringUtils.isEmpty(phoneNumber)) {
            listener.showNumber(phoneNumber);
        }
    }

    public void setRemote(boolean remote) {
        this.numberHidden = remote;
    }

    public void setNumberIndex(int index) {
        this.numberIndex = index;
    }

    public void setListener(PhoneCallView view) {
        this.listener = view;
    }

    /**
     * Unlike redial, it skips the permission check.
     */
    public void onNumberReady() {
        listener.showPhoneError(phoneNumber);
    }

    public interface PhoneCallView {

        void showNumber(String text);
        void showPhoneError(String number);
        void showDialing(String phone);
        void showPatientInfo(Booking consultation);
        void showHidden();
    }

}
