package app.cart;

import app.android.AndroidEnvironment;
import app.appointment.PetitionRemover;
import app.petition.data.TextSearcher;
import app.usecase.BatchSaver;
import app.usecase.BatchUpdater;
import app.usecase.SelectedCenterLoader;
import dagger.internal.Factory;

public abstract class CartPresenterFactory implements Factory {
  /**
   * Arguments go in constructor order: environment, page source, searcher, remover, updater,
   * saver, loader.
   */
  public static CartPresenter newInstance(AndroidEnvironment arg0, PageSourceProvider arg1, TextSearcher arg2, PetitionRemover arg3, BatchUpdater arg4, BatchSaver arg5, SelectedCenterLoader arg6) {
    return new CartPresenter(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
  }
}
