/*
 * Static setters that store a RequestPresenter and an AndroidEnvironment straight into the
 * package-visible fields of a PetitionRecipientFragment, without checks.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import app.android.AndroidEnvironment;
import app.cart.RequestPresenter;

public abstract class PetitionRecipientFragmentInjector {
  public static void injectRequestPresenter(PetitionRecipientFragment instance,
      RequestPresenter requestPresenter) {
    instance.requestPresenter = requestPresenter;
  }

  public static void injectEnvironment(PetitionRecipientFragment instance,
      AndroidEnvironment environment) {
    instance.environment = environment;
  }
}
