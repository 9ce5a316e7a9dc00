/*
 * Implements ScheduleView to edit a NonDrugItem prescription for a chosen Diet, handing most
 * schedule edits to a SchedulePresenter along with the current prescription. loadScreen must come
 * first: it binds the list view, patient and auth flow, and takes any existing prescription.
 * Choosing a diet through showSummary loads entries. On success the view is filled, and either a
 * new item is built from the diet or the existing item's values are restored. Calls this screen
 * does not handle throw UnsupportedOperationException.
 */
package app.prescription2;

import java.util.List;

import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.model3.Encounter;
import app.model3.Diet;
import app.model3.FormField;
import app.model3.LabeledNode;
import app.model3.NonDrugItem;
import app.model3.CodedItem;
import app.model3.SelectOption;
import app.model3.StepInfo;
import app.model3.TreeNode;
import app.model3.ErrorInfo;
import app.model3.Weekday;
import app.usecase.DataLoader;
import app.usecase.EntryLoader;
import app.usecase.ResultCallback;
import app.util2.CalculateFormulaParamsBuilder;

public class PrescriptionEditPresenter implements ScheduleView {

   /**
    * Starts as whatever loadScreen passes in, possibly null; the first successful entry load
    * creates it if it is still null.
    */
   private NonDrugItem prescription;
   private AuthFlow view;
   private FormField patient;
   private final ResourceProvider resources;
   private final DataLoader dataLoader;
   private final EntryLoader entryLoader;
   private final SchedulePresenter navigator;
   private DietView listView;
   /**
    * Set by showSummary and used to seed a new prescription when none exists.
    */
   private Diet selectedRef;

   PrescriptionEditPresenter( SchedulePresenter callback, EntryLoader receiver, DataLoader responseLoader, ResourceProvider stringProvider ) {
      navigator = callback;
      entryLoader = receiver;
      dataLoader = responseLoader;
      resources = stringProvider;
   }

   /**
    * The loading spinner is hidden only on success; the error path shows the error and resets the
    * screen through the navigator.
    */
   private void loadPrescription() {
      view.getView().showLoading();
      entryLoader.loadEntries( patient, new ResultCallback() {

         public void onEntriesLoaded( List result ) {
            view.getView().hideLoading();
            listView.fillOptions( result );
            listView.hideEmptyState();
            listView.showLinkButton();
            listView.showContent();
            // A null prescription means a new one: it is built from the selected diet, given the
            // navigator's default start and then set to the current time.
            if( prescription == null ) {
               prescription = new NonDrugItem( selectedRef );
               navigator.applyDefaultStart( prescription );
               navigator.setNow( prescription );
            } else {
               listView.onMixtureSelected( prescription.getDiet() );
               navigator.applyTimes( prescription );
               listView.setNameText( prescription.getName() );
               listView.showNoticeAndHide( prescription.getUnit() );
            }
         }

         @Override
         public void onError( ErrorInfo error ) {
            view.getLoginPresenter().showError( error, false );
            navigator.resetScreen();
         }

         @Override
         public void onSuccess( Object result ) {
            onEntriesLoaded( (List) result );
         }

      } );
   }

   @Override
   public void setWeight( int weight, float value ) {
      // Not handled by this presenter, so any call throws.
      throw new UnsupportedOperationException();
   }

   @Override
   public void clearForm() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void setRunning( boolean active ) {
      // Like the other forwarding setters, this passes the current prescription so the navigator
      // can edit it directly.
      navigator.showRangePicker( active, prescription );
   }

   @Override
   public void showLabel( SelectOption label ) {
      prescription.setOption( label );
   }

   @Override
   public void hideAll() {
      listView.showPrescription( prescription );
   }

   @Override
   public void setStep( int value ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void loadScreen( FormField patient, Encounter button, TreeNode readingId, boolean showPreviousReadings, DietView readingView, AuthFlow authFlow ) {
      listView = readingView;
      this.patient = patient;
      view = authFlow;
      // The cast throws ClassCastException for any node that is not a NonDrugItem. A null node
      // passes and marks a new prescription.
      prescription = (NonDrugItem) readingId;
      // Only the summary is shown here; entries load later, once a diet is chosen in showSummary.
      listView.showSummary();
   }

   @Override
   public void setBusy( boolean isBusy ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void showDuration( SelectOption duration ) {
      navigator.setFromType( duration, prescription );
   }

   @Override
   public void finish() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void setOn( boolean status ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void showEmptyState() {
      // Clears the prescription's start through the navigator; nothing is hidden or shown here.
      navigator.clearStart( prescription );
   }

   @Override
   public void refresh() {
      // A nonzero id selects a message string that is shown as an error. Only zero lets the
      // prescription be shown, through hideAll.
      int titleId = new CalculateFormulaParamsBuilder().getMessageId( prescription );
      if( titleId != 0 ) {
         view.getView().showError( resources.getString( titleId ) );
      } else {
         hideAll();
      }

   }

   @Override
   public void showMessage( String message ) {
      prescription.setNote( message );
   }

   @Override
   public void showTitle( SelectOption period ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void setCount( int days ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void showError( String message ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void setIndex( int index ) {
      navigator.setInterval( index, prescription );
   }

   @Override
   public void showSummary( LabeledNode item ) {
      // The item must be a Diet. It is stored before loadPrescription so that a new prescription
      // can be built from it.
      selectedRef = (Diet) item;
      navigator.showDetail( item );
      loadPrescription();
   }

   @Override
   public void showSlot( StepInfo info ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void setTime( boolean startTime, int hour, int minute ) {
      navigator.setTime( startTime, hour, minute, prescription );
   }

   @Override
   public void setSelectedType( Weekday day, boolean enabled ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void setVisible( boolean visible ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void showProgress() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void setValue( int value ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void showOptions( CodedItem events ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void showDetail( SelectOption strength ) {
      // The option is stored even when it is null. A null option skips the dose load and clears
      // the name text instead.
      prescription.setSelectedOption( strength );
      if( strength != null ) {
         view.getView().showLoading();
         dataLoader.loadAsync( patient, strength, new ResultCallback() {
            public void onOptionsLoaded( List doses ) {
               view.getView().hideLoading();
               listView.fillDayOptions( doses );
               // Only a prescription that already has a schedule gets its notice updated after the
               // doses arrive.
               if( prescription.getSchedule() != null ) {
                  listView.showNoticeOrHide( prescription.getSchedule() );
               }
            }

            @Override
            public void onError( ErrorInfo error ) {
               view.getLoginPresenter().showErrorDialog( error, resources.getString( R.string.notImplementedCartDialogTitle ), false );
               // After a failed dose load the name text is cleared, just as when no option is
               // chosen.
               listView.clearNameText();
            }

            @Override
            public void onSuccess( Object result ) {
               onOptionsLoaded( (List) result );
            }
         } );
      } else {
         listView.clearNameText();
      }
   }

   @Override
   public void setEnabledFlag( boolean enabled ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void showNote( String note ) {
      prescription.setDescription( note );
   }

   @Override
   public void showItems( List items ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void setDateTime( boolean daysEnabled, int year, int month, int day ) {
      // Date changes, with their days flag, go to the navigator, which applies them to the current
      // prescription.
      navigator.setDate( daysEnabled, year, month, day, prescription );
   }

   @Override
   public void showPeriod( SelectOption strength ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void setChecked( boolean checked ) {
      throw new UnsupportedOperationException();
   }

}
