/*
 * Holds a list of hourly doses shared with a DosageView. start binds the view and the list,
 * applies a width and height, and shows a summary covering all hours. setDose passes each hour and
 * dose, together with that list, to SeriesBuilder, and saveDosages sorts the list by index and
 * hands it back to the view. start must run before setDose or saveDosages, because both use the
 * list and the view it sets.
 */
package app.prescription2;

import java.util.ArrayList;
import java.util.List;

import app.android.AndroidEnvironment;
import app.events.ResourceProvider;
import app.model3.Dimensions;
import app.model3.ThemeColors;
import app.util2.SeriesBuilder;

public class DosageSettingsPresenter implements DoseListener {

   private List dosages;
   private DosageView view;
   private final ResourceProvider resources;

   public DosageSettingsPresenter( AndroidEnvironment context ) {
      resources = context;
   }


   @Override
   public void setDose( int hour, float dose ) {
      SeriesBuilder builder = new SeriesBuilder();
      // A zero dose removes the entry for that hour instead of storing a value of zero.
      if( dose == 0 ) {
         builder.removeIndex( hour, dosages );
      } else {
         builder.addValue( hour, dose, dosages );
      }
   }

   public void start( Dimensions textSize, List input, DosageView presenter ) {
      view = presenter;
      dosages = input;
      // A null input becomes a new empty list, so later edits always have a list to work on.
      if( dosages == null ) {
         dosages = new ArrayList();
      }
      SeriesBuilder builder = new SeriesBuilder();
      if( textSize == null ) {
         // Without given dimensions, a ThemeColors built from the resources supplies the width and
         // height.
         textSize = new ThemeColors( resources );
      }
      presenter.applyColors( textSize.getWidth(), textSize.getHeight() );
      presenter.showSummary( builder.fillAllHours( dosages ) );
   }

   public void saveDosages() {
      SeriesBuilder builder = new SeriesBuilder();
      builder.sortByIndex( dosages );
      view.showDosages( dosages );
   }


}
