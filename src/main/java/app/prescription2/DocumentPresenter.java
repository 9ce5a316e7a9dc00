package app.prescription2;

import java.util.List;
import java.util.UUID;

import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.model3.Encounter;
import app.model3.CodedItem;
import app.model3.EmptyPrescription;
import app.model3.FormField;
import app.model3.LabeledNode;
import app.model3.SelectOption;
import app.model3.StepInfo;
import app.model3.TreeNode;
import app.model3.ErrorInfo;
import app.model3.Weekday;
import app.petition.data.ListQueryService;
import app.usecase.ItemListByDateLoader;
import app.usecase.ResultCallback;
import app.util2.CollectionUtils;
import app.util2.TitleResolver;

/**
 * Delegate for diets: the diet is picked from the appointment's diet list, and confirming checks
 * the diet's alerts before the diet is shown. Methods that throw UnsupportedOperationException
 * must not be reached through this presenter.
 */
public class DocumentPresenter implements ScheduleView {

   private final SchedulePresenter host;
   private final ItemListByDateLoader dietLoader;
   private final ListQueryService alertLoader;
   private final ResourceProvider resources;
   private EmptyPrescription prescription;
   private FormField request;
   private Encounter category;
   private DietView view;
   private AuthFlow progress;

   DocumentPresenter( SchedulePresenter host, ItemListByDateLoader dietLoader, ListQueryService alertLoader, ResourceProvider resources ) {
      this.host = host;
      this.dietLoader = dietLoader;
      this.alertLoader = alertLoader;
      this.resources = resources;
   }

   /**
    * content must be an EmptyPrescription or null, or the cast throws. A null one is built when
    * the diet list loads.
    */
   @Override
   public void loadScreen( FormField request, Encounter category, TreeNode content, boolean manual, DietView view, AuthFlow progress ) {
      this.request = request;
      this.category = category;
      this.view = view;
      this.progress = progress;
      prescription = (EmptyPrescription) content;
      view.showSummary();
   }

   @Override
   public void showSummary( LabeledNode summary ) {
      host.showDetail( summary );
      progress.getView().showLoading();
      dietLoader.load( request, category, new ResultCallback() {
         @Override
         public void onSuccess( Object result ) {
            progress.getView().hideLoading();
            view.fillQuantityOptions( (List) result );
            view.showContent();
            if( prescription == null ) {
               prescription = new EmptyPrescription( UUID.randomUUID().toString() );
               host.applyDefaultStart( prescription );
               host.setNow( prescription );
            } else {
               view.selectQuantity( prescription.getDetail() );
               host.applyTimes( prescription );
            }
         }

         @Override
         public void onError( ErrorInfo error ) {
            progress.getLoginPresenter().showError( error, false );
            host.resetScreen();
         }
      } );
   }

   /**
    * A non-zero message id means a validation message is shown. Otherwise alerts found for the
    * diet are listed, and with none the diet is shown at once.
    */
   @Override
   public void refresh() {
      int titleId = new TitleResolver().resolveTitle( prescription );
      if( titleId != 0 ) {
         progress.getView().showError( resources.getString( titleId ) );
         return;
      }
      progress.getView().showLoading();
      alertLoader.queryList( request, category, prescription, false, new ResultCallback() {
         @Override
         public void onSuccess( Object result ) {
            progress.getView().hideLoading();
            if( CollectionUtils.isEmptyList( (List) result ) ) hideAll();
            else view.showChoiceDialog( (List) result );
         }

         @Override
         public void onError( ErrorInfo error ) {
            progress.getLoginPresenter().handleError( error, false );
         }
      } );
   }

   @Override public void hideAll() { view.showPrescription( prescription ); }
   @Override public void showOptions( CodedItem item ) { prescription.setDetail( item ); }
   @Override public void showMessage( String message ) { prescription.setText( message ); }
   @Override public void setRunning( boolean start ) { host.showRangePicker( start, prescription ); }
   @Override public void showEmptyState() { host.clearStart( prescription ); }
   @Override public void showProgress() { host.clearEnd( prescription ); }
   @Override public void setIndex( int index ) { host.setInterval( index, prescription ); }
   @Override public void showDuration( SelectOption duration ) { host.setFromType( duration, prescription ); }
   @Override public void setTime( boolean start, int hour, int minute ) { host.setTime( start, hour, minute, prescription ); }
   @Override public void setDateTime( boolean start, int year, int month, int day ) { host.setDate( start, year, month, day, prescription ); }
   @Override public void setWeight( int weight, float value ) { throw new UnsupportedOperationException(); }
   @Override public void clearForm() { throw new UnsupportedOperationException(); }
   @Override public void showLabel( SelectOption label ) { throw new UnsupportedOperationException(); }
   @Override public void setStep( int value ) { throw new UnsupportedOperationException(); }
   @Override public void setBusy( boolean busy ) { throw new UnsupportedOperationException(); }
   @Override public void finish() { throw new UnsupportedOperationException(); }
   @Override public void setOn( boolean on ) { throw new UnsupportedOperationException(); }
   @Override public void showTitle( SelectOption title ) { throw new UnsupportedOperationException(); }
   @Override public void setCount( int count ) { throw new UnsupportedOperationException(); }
   @Override public void showError( String message ) { throw new UnsupportedOperationException(); }
   @Override public void showSlot( StepInfo slot ) { throw new UnsupportedOperationException(); }
   @Override public void setSelectedType( Weekday day, boolean selected ) { throw new UnsupportedOperationException(); }
   @Override public void setVisible( boolean visible ) { throw new UnsupportedOperationException(); }
   @Override public void setValue( int value ) { throw new UnsupportedOperationException(); }
   @Override public void showDetail( SelectOption detail ) { throw new UnsupportedOperationException(); }
   @Override public void setEnabledFlag( boolean enabled ) { throw new UnsupportedOperationException(); }
   @Override public void showNote( String note ) { throw new UnsupportedOperationException(); }
   @Override public void showItems( List items ) { throw new UnsupportedOperationException(); }
   @Override public void showPeriod( SelectOption period ) { throw new UnsupportedOperationException(); }
   @Override public void setChecked( boolean checked ) { throw new UnsupportedOperationException(); }
}
