package app.prescription2;

import java.util.HashMap;
import java.util.Map;

import app.model3.Choice;

import com.zenvemex.iycp.presentation.new_prescription.view.ComponentSelectionCallback;

/**
 * Tracks selected items as a map from Choice to dosage. An item counts as selected exactly when it
 * is a key.
 */
public class ItemSelectionPresenter implements ComponentSelectionCallback {

   private Map items;
   private ItemSelectionView view;

   public void refreshItems() {
      view.refresh();
   }

   public void saveItems() {
      view.saveItems( items );
   }

   public void addItem( ItemRow component, Choice item, Choice.Dosage dosage ) {
      // put replaces any earlier dosage for the same item, so each Choice has at most one entry.
      items.put( item, dosage );
      component.setDosage( dosage );
      view.refresh();
   }

   /**
    * Call this before any other method. A non-null map is used as given, so changes here also
    * reach the caller's map.
    */
   public void setup( ItemSelectionView output, Map input ) {
      view = output;
      if( input == null ) {
         items = new HashMap();
      } else {
         items = input;
      }
   }

   @Override
   public boolean canRemove( ItemRow component, Choice item ) {
      return view.canRemoveItem( component, item );
   }

   @Override
   public void onRemove( ItemRow component, Choice item ) {
      items.remove( item );
      component.removeItem( item );
      view.refresh();
   }

   @Override
   public boolean isSelected( Choice item ) {
      return items.containsKey( item );
   }

   @Override
   public Choice.Dosage getDosage( Choice item ) {
      return (Choice.Dosage) items.get( item );
   }

   @Override
   public void onEdit( ItemRow component, Choice item ) {
      view.editItem( component, item, (Choice.Dosage) items.get( item ) );
   }

   public static interface ItemSelectionView {

      public void refresh();

      public void saveItems( Map map );

      public void editItem( ItemRow component, Choice item, Choice.Dosage dosage );

      public boolean canRemoveItem( ItemRow component, Choice item );

   }

}
