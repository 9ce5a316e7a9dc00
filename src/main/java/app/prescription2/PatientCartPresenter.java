/*
 * Runs a chain of asynchronous steps that ends with a list of StepType entries for the cart
 * screen. init stores the inputs and starts a value load. Its success starts a patient load, whose
 * result replaces the patient field and leads to a cart item load that waits for login and reports
 * through CartLoadCallback. After the items are shown, permission updates for add-items and, in
 * some cases, for partial MUP decide whether renderCart builds the step list and with which steps.
 */
package app.prescription2;

import java.util.ArrayList;
import java.util.List;

import app.android.AndroidEnvironment;
import app.login.AuthFlow;
import app.model3.Booking;
import app.model3.Department;
import app.model3.FormField;
import app.model3.Worker;
import app.petition.data.ItemListService;
import app.repository.FieldPermissionService;
import app.tour.StepType;
import app.usecase.BatchSaver;
import app.usecase.BatchUpdater;
import app.usecase.SelectedCenterLoader;
import app.usecase.ResultCallback;
import app.usecase.ValueLoader;
import app.model3.ErrorInfo;

public class PatientCartPresenter {

   /**
    * Holds the name of the booking's appointment, or null when there is none; it is used to leave
    * out the MUP steps for surgery.
    */
   private String patientName;
   private FormField patient;
   /**
    * These two fields and context are package-visible because CartLoadCallback reads them
    * directly.
    */
   app.prescription2.CartView cartView;
   AuthFlow progressHost;
   final AndroidEnvironment context;
   private final SelectedCenterLoader patientLoader;
   private final ValueLoader cartLoader;
   private final BatchUpdater cartEventBus;
   private final ItemListService cartRepository;
   private final BatchSaver cartDispatcher;

   public PatientCartPresenter(AndroidEnvironment environment, ItemListService repository, SelectedCenterLoader loader, BatchUpdater eventsSource, BatchSaver resultCallback, ValueLoader restResponseCallback) {
      cartRepository = repository;
      context = environment;
      patientLoader = loader;
      cartEventBus = eventsSource;
      cartDispatcher = resultCallback;
      cartLoader = restResponseCallback;
   }

   private void loadCart() {
      cartLoader.loadValue(patient, new ResultCallback() {

         public void onWorkerLoaded( Worker result ) {
            loadPatient();
         }

         @Override
         public void onError( ErrorInfo error ) {

         }

         @Override
         public void onSuccess( Object result ) {
            onWorkerLoaded( (Worker) result );
         }
      } );
   }

   /**
    * Example: with itemsLoaded true, a visible patient and a non-surgery name, the list is
    * CART_CREATION, MUP_INITIAL, MUP_IMAGE and two permissions are saved. With itemsLoaded false
    * and a surgery name, the list is empty and nothing is saved.
    */
   private List buildCartItems( boolean itemsLoaded ) {
      List items = new ArrayList();
      if( itemsLoaded ) {
         items.add( StepType.CART_CREATION );
         trackField( FieldPermissionService.PatientField.FIELD_PATIENT_CART_ADD_ITEMS );

      }
      // A null patientName comes from a booking without an appointment and is passed to
      // Department.isSurgery as it is.
      if( patient.isVisible() && !Department.isSurgery( patientName ) ) {
         items.add( StepType.MUP_INITIAL );
         items.add( StepType.MUP_IMAGE );
         trackField( FieldPermissionService.PatientField.FIELD_PATIENT_CART_MUP_PARTIAL );
      }
      return items;
   }

   private void loadPatient() {
      patientLoader.load( new ResultCallback() {
         public void onPatientLoaded( FormField patient ) {
            // Replaces the patient passed to init with the loaded one, which the item load and the
            // step checks then use.
            PatientCartPresenter.this.patient = patient;
            showCartAndLoad();
         }

         @Override
         public void onError( ErrorInfo error ) {

         }

         @Override
         public void onSuccess( Object result ) {
            onPatientLoaded( (FormField) result );
         }
      } );
   }

   private void loadCartItems() {
      cartRepository.loadItems( patient, new CartLoadCallback( this ) );
   }

   /**
    * Only an unchecked result renders the cart, and then without the creation step.
    */
   private void onPartialCartChecked( boolean checked ) {
      if( !checked ) {
         renderCart( false );
      }
   }

   /**
    * When unchecked, the cart renders with the creation step. When checked, the partial MUP
    * permission is requested only if the patient supports the mode; otherwise nothing is rendered.
    */
   private void onAddItemsChecked( boolean checked ) {
      if( !checked ) {
         renderCart( true );
      } else if( patient.isModeSupported() ) {
         requestMupPartial();
      }
   }

   private void showCartAndLoad() {
      progressHost.getView().showLoading();
      PatientCartPresenter self = this;
      // The item load waits until the auth flow runs its after-login action. The spinner shown
      // here is hidden by CartLoadCallback when the items arrive.
      progressHost.runAfterLogin( () -> self.loadCartItems() );
   }

   private void trackField( FieldPermissionService.PatientField permission ) {
      cartDispatcher.saveOne( permission );
   }

   private void requestMupPartial() {
      PatientCartPresenter self = this;
      cartEventBus.updateBatch( FieldPermissionService.PatientField.FIELD_PATIENT_CART_MUP_PARTIAL,
              ( checked ) -> {
                 self.onPartialCartChecked( checked );
              }
      );
   }

   /**
    * The cart view given to init must also implement CartDisplay, or this cast throws
    * ClassCastException.
    */
   private void renderCart( boolean itemsLoaded ) {
      ( (CartDisplay) cartView ).showCart( buildCartItems( itemsLoaded ), itemsLoaded, patient.isModeSupported() );
   }

   final void requestAddItems() {
      PatientCartPresenter self = this;
      cartEventBus.updateBatch( FieldPermissionService.PatientField.FIELD_PATIENT_CART_ADD_ITEMS,
              ( checked ) -> {
                 self.onAddItemsChecked( checked );
              }
      );
   }

   public void init( FormField input, Booking currentInput, app.prescription2.CartView output, AuthFlow callback ) {
      // A booking without an appointment leaves patientName null.
      patientName = currentInput.getAppointment() != null ? currentInput.getAppointment().getName() :
              null;
      cartView = output;
      patient = input;
      progressHost = callback;
      // Starts the chain only after the view and progress host are set, because later callbacks
      // use both.
      loadCart();
   }

   public static interface CartDisplay {

      public void showCart( List cartItems, boolean enabled, boolean mode );

   }

}
