/*
 * Declares the display operations of a consultation screen, from call state and patient details to
 * summary, document and alert output. Every method returns void, so the interface only pushes
 * state to the screen and never reads anything back.
 */
package app.consultation;

import app.checklist.FilingState;
import app.consent.SignatureState;
import app.model.QisEpisode;
import app.login.BaseView;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.Worker;

import java.util.List;

public interface ConsultationView extends BaseView {

    void showReason(String reason);

    void showNoAccess();

    void showHistory(List history);

    void showSummary();

    /**
     * showEndOptions, showVideoOptions and showPrescription end with the same three arguments:
     * video-list visibility, record name and signature state.
     */
    void showEndOptions(boolean haveMessages, boolean visibleVideoList, String recordName, SignatureState signatureState);

    void showCallEnded();

    void showVideoOptions(boolean visibleTextSection, boolean visibleVideoList, String recordName, SignatureState signatureState);

    void showPhoneNumber(String phone, String patientId);

    void showDoctorName(String doctorName);

    void enableCall();

    void showPrescription(boolean visibleTextSection, boolean visibleVideoList, String recordName, SignatureState signatureState);

    void showAlert(FilingState type);

    void showReconnecting();

    void showAppointments(List listItems);

    void showDate(String visitDate);

    /**
     * Has the same parameter shape as ConsultationNavigator.openCall: a string, dimensions, an
     * int, three booleans and an EpisodeReference.
     */
    void showConsultation(String separator, Dimensions videoSessionDimension, int record, boolean visibleTextSection, boolean visibleVideoList, boolean visibleSave, EpisodeReference sessionInfo);

    void setCameraOn(boolean turnCameraOn);

    void showRetry();

    void showLocked();

    void hideSummary();

    void hideWaiting();

    void closeScreen();

    void hideCall();

    void showSpecialty(String specialtyName);

    void showProfile(Worker doctor, FormField session, Booking booking);

    void showEmptyState();

    void showConnecting();

    void showCountryCode(String countryCode);

    void showPatient(Booking consultation, List patientList);

    void showDocument(QisEpisode record, boolean showEdit);

    void showStatus(String patientParam);

    void setMicrophone(boolean muted);

    void showNotice();

  }
