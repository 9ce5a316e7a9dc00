/*
 * Backs a form that builds a MixtureTreatment. load fetches details, then the callback either
 * creates the prescription or pushes its stored values into the view. Components, the primary item
 * and its dosage, prices and notes are edited on that object, and submit checks and saves it.
 * setView and setListener must be called before load, because load and its callback use the auth
 * flow and the view. Among amount, minAmount and maxAmount, setting one of the last two recomputes
 * the other as amount divided by it, rounded to two places.
 */
package app.prescription2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.login.AuthFlow;
import app.events.ResourceProvider;
import app.model3.Encounter;
import app.model3.Choice;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.MixtureTreatment;
import app.model3.StepInfo;
import app.model3.TreeNode;
import app.model3.ErrorInfo;
import app.petition.data.DetailLoader;
import app.petition.data.ListSaveService;
import app.usecase.ResultCallback;
import app.util2.CollectionUtils;
import app.util2.StatusTextProvider;

import com.zenvemex.iycp.presentation.new_prescription.view.RowCallbacks.RowView;

public class PrescriptionFormPresenter {

   private Encounter appointment;
   /**
    * Null until load receives a reference or the detail callback creates one. setComment is the
    * only editor that checks for null before writing.
    */
   private MixtureTreatment prescription;
   private FormField patient;
   /**
    * Passed unchanged to saveList on submit.
    */
   private boolean forced;
   private AuthFlow authFlow;
   private PrescriptionFormView view;
   private Dimensions dimensions;
   /**
    * The second list from the detail load, later handed to the view by saveForm.
    */
   private List selectedItems;
   private final DetailLoader detailLoader;
   private final ListSaveService repository;
   private final ResourceProvider resources;

   PrescriptionFormPresenter( DetailLoader receiver, ListSaveService saver, ResourceProvider context ) {
      detailLoader = receiver;
      repository = saver;
      resources = context;
   }

   public void editSelectedItem( RowView component, Choice item ) {
      // Looks up the dosage stored for this item in the prescription's components map.
      view.editItem( component, item, (Choice.Dosage) prescription.getComponents().get( item ) );
   }

   public void refreshSummary() {
      view.showItemAndDetail( prescription.getPrimaryComponent(), prescription.getDosage() );
   }

   public void removeItem( Choice item ) {
      prescription.getComponents().remove( item );
      // The view receives a copy of the remaining keys, not the live key set.
      view.showItems( new ArrayList( prescription.getComponents().keySet() ) );
   }

   public void clearSelection() {
      prescription.setPrimaryComponent( null );
      prescription.setDosage( null );
      view.clearInputs();
   }

   public void saveForm() {
      view.showForm( dimensions, selectedItems, prescription, patient );
   }

   public void load( FormField input, Encounter currentInput, boolean port, MixtureTreatment reference ) {
      patient = input;
      appointment = currentInput;
      forced = port;
      // A null reference keeps any prescription already held; the callback creates a new one only
      // when none is held.
      if( reference != null ) {
         prescription = reference;
      }
      authFlow.getView().showLoading();
      detailLoader.loadDetails( input, new PrescriptionLoadCallback() );
   }

   public Choice.Dosage findDetail( Choice item ) {
      return (Choice.Dosage) prescription.getComponents().get( item );
   }

   public Choice.Dosage getSelectedDetail() {
      return prescription.getDosage();
   }

   public void setPrescription( Dimensions info ) {
      dimensions = info;
   }

   private class PrescriptionLoadCallback implements DetailLoader.DetailCallback {

      @Override
      public void onError( ErrorInfo error ) {
         authFlow.getLoginPresenter().showErrorDialog( error, resources.getString( R.string.notImplementedCartDialogTitle ), true );
      }

      @Override
      public void onDetailsLoaded( List result, List result1, List result2, StepInfo result3 ) {
         // result is shown as drugs, result1 is kept for saveForm, result2 is shown as warnings,
         // and result3 becomes the schedule.
         selectedItems = result1;
         authFlow.getView().hideLoading();
         view.showWarnings( result2 );
         // A new prescription starts empty, while an existing one has each of its stored values
         // shown.
         if( prescription == null ) {
            view.showDrugs( result );
            prescription = new MixtureTreatment();
         } else {
            view.showDrugs( result );
            view.showSelectedDetail( prescription.getDosage(), false );
            view.showQuantity( prescription.getAmount() );
            view.showUnitPrice( prescription.getMinAmount() );
            view.showComment( prescription.getUnit() );
            view.showSelectedItem( prescription.getPrimaryComponent() );
            view.showSelectedItems( new ArrayList( prescription.getComponents().keySet() ) );
            view.showDispensable( prescription.isDispensable() );
            view.showNote( prescription.getRoute() );
         }
         // The loaded schedule is set in both branches, before the whole prescription goes to the
         // view.
         prescription.setSchedule( result3 );
         view.showDetails( prescription );
      }
   }

   public void setView( AuthFlow controller ) {
      authFlow = controller;
   }

   public void setListener( PrescriptionFormView output ) {
      view = output;
   }


   public void resetView() {
      view.refreshTotals();
   }

   public void refreshList() {
      view.resetForm();
   }

   public void refreshAll() {
      view.resetForm();
      view.clearInputs();
   }

   public void addDetail( RowView component, Choice item, Choice.Dosage input ) {
      prescription.getComponents().put( item, input );
      view.refreshTotals();
      component.showPrice( input );
   }

   public void setNote( String note ) {
      prescription.setRoute( note );
   }

   public void showPrescription() {
      view.showPrescriptionDetails( prescription );
   }

   public void updateItems( Map items ) {
      prescription.setComponents( items );
      view.showSelectedItems( new ArrayList( items.keySet() ) );
   }

   public void highlightItem( Choice item ) {
      view.highlightItem( item );
   }

   public void selectItem( Choice item, Choice.Dosage route ) {
      prescription.setPrimaryComponent( item );
      prescription.setDosage( route );
      // The dosage's unit is taken from the item's note, so route must not be null.
      route.setUnit( item.getNote() );
      view.resetForm();
      view.showSelectedItem( item );
      view.showSelectedDetail( route, true );
   }


   public void setDispensable( boolean dispensable ) {
      prescription.setActive( dispensable );
   }

   public void setComment( String comment ) {
      // The comment is dropped when no prescription exists yet.
      if( prescription != null ) {
         prescription.setUnit( comment );
      }
   }

   /**
    * Example: with amount 10 and input 4, maxAmount becomes 4 and minAmount becomes 2.50, and 2.5
    * is shown as the unit price.
    */
   public void setQuantityFromTotal( float input ) {

      prescription.setMaxAmount( input );
      BigDecimal newPrice = new BigDecimal( 0 );
      // If amount or input is zero, the result stays 0 and division by zero is avoided.
      if( prescription.getAmount() != 0 && input != 0 ) {
         newPrice = new BigDecimal( prescription.getAmount() / input ).setScale( 2, RoundingMode.HALF_UP );
      }
      view.showUnitPrice( newPrice.floatValue() );
      prescription.setMinAmount( newPrice.floatValue() );

   }

   /**
    * Example: with amount 10 and input 3, minAmount becomes 3, and 10/3 rounds half-up to 3.33,
    * which is shown as the total and stored as maxAmount.
    */
   public void setTotalFromQuantity( float input ) {

      prescription.setMinAmount( input );
      BigDecimal newPrice = new BigDecimal( 0 );
      if( prescription.getAmount() != 0 && input != 0 ) {
         newPrice = new BigDecimal( prescription.getAmount() / input ).setScale( 2, RoundingMode.HALF_UP );
      }
      view.showTotalPrice( newPrice.floatValue() );
      prescription.setMaxAmount( newPrice.floatValue() );
   }

   /**
    * Sets amount and then recomputes from minAmount if it is nonzero, otherwise from maxAmount. If
    * both are zero, nothing else changes.
    */
   public void setUnitPrice( float input ) {

      prescription.setAmount( input );
      if( prescription.getMinAmount() != 0 ) {
         setTotalFromQuantity( prescription.getMinAmount() );
      } else if( prescription.getMaxAmount() != 0 ) {
         setQuantityFromTotal( prescription.getMaxAmount() );
      }

   }

   public void submit() {
      StatusTextProvider provider = new StatusTextProvider();
      String error = provider.getDescription( prescription, resources );
      // An empty description from StatusTextProvider lets the save go ahead; any other text is
      // shown as the error and nothing is saved.
      if( error.isEmpty() ) {
         authFlow.getView().showLoading();
         repository.saveList( patient, appointment, prescription, forced, new ResultCallback() {
            public void onSaved( List result ) {
               authFlow.getView().hideLoading();
               // A result that CollectionUtils treats as empty shows the saved prescription;
               // otherwise the returned issues are listed.
               if( CollectionUtils.isEmptyList( result ) ) {
                  showPrescription();
               } else {
                  view.showIssues( result );
               }
            }

            @Override
            public void onError( ErrorInfo error ) {
               authFlow.getView().hideLoading();
               authFlow.getLoginPresenter().showError( error, false );
            }

            @Override
            public void onSuccess( Object result ) {
               onSaved( (List) result );
            }
         } );
      } else {
         authFlow.getView().showError( error );
      }


   }

   public static interface PrescriptionFormView {

      public void refreshTotals();

      public void showPrescriptionDetails( TreeNode prescription );

      public void showWarnings( List messages );

      public void showDrugs( List items );

      public void showDetails( MixtureTreatment prescription );

      public void showNote( String note );

      public void showComment( String comment );

      public void editItem( RowView component, Choice item, Choice.Dosage dosage );

      public void showDispensable( boolean isActive );

      public void clearInputs();

      public void showSelectedItem( Choice item );

      public void showSelectedDetail( Choice.Dosage dose, boolean save );

      public void resetForm();

      public void highlightItem( Choice item );

      public void showQuantity( float total );

      public void showTotalPrice( float price );

      public void showUnitPrice( float amount );

      public void showItemAndDetail( Choice item, Choice.Dosage dosage );

      public void showForm( Dimensions textSize, List items, MixtureTreatment prescription, FormField patient );

      public void showSelectedItems( List items );

      public void showItems( List items );

      public void showIssues( List items );

   }

}
