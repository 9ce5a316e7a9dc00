/*
 * Error-handling task that submits a confirmation request through RequestSubmitter when onSuccess
 * receives a note string. The request parameters pair a BookingKey with the appointment's code;
 * the key is built from the booking's key2, the appointment's name and the booking's id. A null
 * appointment leaves both the name and the code null, but the booking must not be null. The two
 * DispatchView callbacks do nothing.
 */
package app.prescription2;

import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.BookingKey;
import app.model3.Dimensions;
import app.model3.EpisodeReference;
import app.usecase.MupActionDispatcher;
import app.usecase.BaseErrorHandlerInline;
import app.model3.FormField;

public class PrescriptionRequestTask extends BaseErrorHandlerInline implements MupActionDispatcher.DispatchView {

   private final Dimensions dimensions;
   private final Booking booking;
   private final Encounter appointment;
   private final RequestSubmitter submitter;

   public PrescriptionRequestTask( AuthFlowController controller, Dimensions textSize, Encounter item, Booking operation, RequestSubmitter callback ) {
      super( controller, false );
      dimensions = textSize;
      booking = operation;
      appointment = item;
      submitter = callback;
   }

   private EpisodeReference buildRequestParams() {
      return new EpisodeReference( new BookingKey( booking.getKey2(), appointment != null ? appointment.getName() : null, booking.getId() ), appointment != null ? appointment.getCode() : null );
   }

   public void sendRequest( String note ) {
      // The same title resource and flags false, true, true are sent on every request; only the
      // note changes.
      submitter.submit( note, dimensions, R.string.rxConfirmDescription, false, true, true, buildRequestParams() );
   }

   @Override
   public void onFinished() {

   }

   @Override
   public void showTrialAlert( String description, Booking action, String message, FormField error, MupActionDispatcher.DispatchView dialogListener ) {

   }

   @Override
   public void onSuccess( Object note ) {
      sendRequest( (String) note );
   }

}
