/*
 * Keeps a map from each chosen Choice to its Choice.Dosage and answers row callbacks from it.
 * Adding or deselecting a row edits the map, updates that row and refreshes the view, while
 * hasDosage, findDosage and edit only read the map. setup must be called first to bind the view
 * and the map, and a null map is replaced by a new empty HashMap. saveItems hands that same map
 * object to the view.
 */
package app.prescription2;

import java.util.HashMap;
import java.util.Map;

import app.model3.Choice;

import com.zenvemex.iycp.presentation.new_prescription.view.RowCallbacks;

public class ItemSelectionPresenter implements RowCallbacks {

   private Map items;
   private ItemSelectionView view;

   public void refreshItems() {
      view.refresh();
   }

   public void saveItems() {
      view.saveItems( items );
   }

   public void addItem( RowView component, Choice item, Choice.Dosage dosage ) {
      // Adding a choice that is already present replaces its dosage, because map keys are unique.
      items.put( item, dosage );
      component.showPrice( dosage );
      view.refresh();
   }

   public void setup( ItemSelectionView output, Map input ) {
      view = output;
      if( input == null ) {
         items = new HashMap();
      } else {
         items = input;
      }
   }

   @Override
   public boolean isChecked( RowView component, Choice item ) {
      // Whether a row counts as checked is decided by the view, not by the map.
      return view.canRemoveItem( component, item );
   }

   @Override
   public void deselect( RowView component, Choice item ) {
      items.remove( item );
      component.unbind( item );
      view.refresh();
   }

   @Override
   public boolean hasDosage( Choice item ) {
      return items.containsKey( item );
   }

   @Override
   public Choice.Dosage findDosage( Choice item ) {
      return (Choice.Dosage) items.get( item );
   }

   @Override
   public void edit( RowView component, Choice item ) {
      view.editItem( component, item, (Choice.Dosage) items.get( item ) );
   }

   public static interface ItemSelectionView {

      public void refresh();

      public void saveItems( Map map );

      public void editItem( RowView component, Choice item, Choice.Dosage dosage );

      public boolean canRemoveItem( RowView component, Choice item );

   }

}
