/*
 * Builds an AllergiesPresenter for dependency injection by passing the five collaborators straight
 * to its package-private constructor, returning a new instance on each call.
 */
package com.zenvemex.iycp.presentation.allergies;

import app.events.ResourceProvider;
import app.login.ProgressView;
import app.pin.PinFlowController;
import app.sync3.DocumentUpdater;
import app.sync3.PageLoader;

import dagger.internal.Factory;

@SuppressWarnings("all")
public abstract class AllergyDetailPresenterFactory implements Factory {

  public static AllergiesPresenter create(PageLoader repository, DocumentUpdater saver,
      ResourceProvider resources, PinFlowController scheduler, ProgressView uiController) {
    return new AllergiesPresenter(repository,saver,resources,scheduler,uiController);
  }
}
