/*
 * Receives the outcome of the presenter's document request and writes it back into the presenter.
 * A created report becomes the current response, is cached under the current view mode and is
 * rendered, while an error is shown through the login presenter's error display.
 */
package com.zenvemex.iycp.presentation.medical_object_as_url;

import app.model3.ReportFilter;
import app.model3.ErrorInfo;

import app.usecase.MedicalObjectDocumentCreator;

class DetailsCallback implements MedicalObjectDocumentCreator.DocumentCallback {
   final MedicalObjectAsUrlPresenter presenter;

   DetailsCallback(MedicalObjectAsUrlPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onDocumentCreated(ReportFilter reportFilter) {
      if (this.presenter.view == null) {
         return;
      }
      this.presenter.messages.getView().startLoading();
      this.presenter.response = reportFilter;
      this.presenter.sessionCache.put(this.presenter.currentObject, reportFilter);
      this.presenter.renderResult();
   }

   @Override
   public void onError(ErrorInfo errorObject) {
      if (this.presenter.view != null) {
         this.presenter.messages.getLoginPresenter().showError(errorObject, true);
      }

   }
}
