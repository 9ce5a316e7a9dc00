package app.discharge;

import app.android.AndroidEnvironment;

/**
 * Writes the environment field directly, so that field must stay reachable from this package.
 */
public abstract class MedicalDischargeFieldInjector {
   public static void setPresenter(ItemListFragment  item, AndroidEnvironment presenter) {
      item.environment = presenter;
   }
}
