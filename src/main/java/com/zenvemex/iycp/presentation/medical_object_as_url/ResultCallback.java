/*
 * Receives the outcome of the presenter's record request. On success it stores the session on the
 * presenter, binds the header through setupInfo and hands the entry and view mode to onLoaded. On
 * failure, a 404 for the analytics category becomes a plain message after loading stops, and any
 * other error goes to the login presenter's error display.
 */
package com.zenvemex.iycp.presentation.medical_object_as_url;

import app.model3.FormField;
import app.model3.MediaCategory;
import app.model3.MedicalSection;
import app.model3.ObjectEntry;
import app.model3.ErrorInfo;
import app.model3.ViewMode;
import app.model3.ErrorCode;
import app.model3.Worker;

import app.usecase.RecordCreator;
import com.zenvemex.iycp.R;

class ResultCallback implements RecordCreator.CreateCallback {
   final MedicalObjectAsUrlPresenter presenter;

   ResultCallback(MedicalObjectAsUrlPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onRecordCreated(ObjectEntry result, Worker objectContext, FormField session, ViewMode current) {
      if (this.presenter.view == null) {
         return;
      }
      this.presenter.session = session;
      // setupInfo runs first, so the header is bound before onLoaded renders.
      this.presenter.setupInfo(result, objectContext, session);
      this.presenter.onLoaded(result, current);
   }

   @Override
   public void onError(ErrorInfo errorObject) {
      if (this.presenter.view != null) {
         if (errorObject.getType() == ErrorCode.NOT_FOUNT_404 && this.presenter.objectCategory == MediaCategory.fromMediaType(MedicalSection.ANALYTICS)) {
            this.presenter.messages.getView().stopLoading();
            this.presenter.messages.getView().showMessage(this.presenter.resources.getString(R.string.action_dispatcher_notifier), true);
         } else {
            this.presenter.messages.getLoginPresenter().showError(errorObject, true);
         }
      }

   }
}
