/*
 * Assigns the environment to an EvaluationListFragment's package-visible presenter field.
 */
package app.discharge;

import app.android.AndroidEnvironment;

public abstract class EvaluationFragmentFieldInjector {
   public static void setPresenter(EvaluationListFragment evalListFrag, AndroidEnvironment presenter) {
      evalListFrag.presenter = presenter;
   }
}
