/*
 * Handles the result of looking up a booking by a typed code. An error of type NOT_FOUNT_404 hides
 * progress and shows a not-found message inline, any other error goes to the login presenter, and
 * a found booking is routed by the session's role. It reads the presenter's package-visible fields
 * directly (uiHandler, session, record, messenger, repository, router, context), so those must be
 * set before the lookup completes.
 */
package app.patient;

import app.model3.Booking;
import app.model3.EpisodeReference;
import app.model3.ErrorInfo;
import app.model3.ErrorCode;
import app.model3.BookingReference;
import app.usecase.ResultCallback;

class CatalogLoadCallback implements ResultCallback<Booking> {

    final CatalogSearchPresenter presenter;

    CatalogLoadCallback(CatalogSearchPresenter catalogSearchPresenter) {
        this.presenter = catalogSearchPresenter;
    }

    @Override
    public void onError(ErrorInfo error) {
        if (error.getType() == ErrorCode.NOT_FOUNT_404) {
            presenter.uiHandler.getView().hideProgress();
            // An attendant sees the assistant wording of the not-found message, and everyone else
            // sees the schedule wording.
            presenter.uiHandler.getView().showMessage(presenter.session.hasAttendantRole()
                    ? presenter.context.getString(R.string.not_found_appointment_in_schedule_assistant)
                    : presenter.context.getString(R.string.not_found_appointment_in_schedule)
            );
        } else {
            presenter.uiHandler.getLoginPresenter().showError(error, false);
        }
    }

    @Override
    public void onSuccess(Booking appointment) {
        handleBooking(appointment);
    }

    /**
     * Picks one of three destinations, checked in this order. The attendant role starts
     * registration. Otherwise, nursing staff at the current record with an eligible appointment
     * trigger the account-update callback, with a reference built from the booking key, department
     * code and booking id. Anyone else opens the booking with no note.
     */
    public void handleBooking(Booking booking) {
        presenter.uiHandler.getView().hideProgress();
        if (presenter.session.hasAttendantRole()) {
            presenter.messenger.startRegistration(new EpisodeReference(booking, booking.getAppointment()));
        } else if (presenter.session.isNursingStaffAt(presenter.record) && Booking.isEligibleAppointment(booking, booking.getAppointment())) {
            presenter.repository.onAccountUpdated(presenter.record.getId(), booking.getAppointment().getAppointmentId(),
                    new EpisodeReference(new BookingReference(booking.getKey2(), booking.getAppointment().getDepartmentCode(), booking.getId()), booking.getAppointment().getNumber()));
        } else {
            presenter.router.openWithNote(booking, booking.getAppointment(), false, null);
        }
    }
}
