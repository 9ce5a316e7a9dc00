/*
 * Each call returns a fresh presenter whose dependency fields are still unset.
 */
package app.medical.check;

import dagger.internal.Factory;

public abstract class PresenterFactory implements Factory {
  public static MedicalFlowPresenter createPresenter() {
    return new MedicalFlowPresenter();
  }
}
