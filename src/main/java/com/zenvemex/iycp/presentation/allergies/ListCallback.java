/*
 * Forwards a lookup result to AllergiesPresenter.onAllergiesLoaded, casting a success result to a
 * List and reporting any error as a null list.
 */
package com.zenvemex.iycp.presentation.allergies;

import java.util.List;

import app.model3.ErrorInfo;
import app.usecase.ResultCallback;

class ListCallback implements ResultCallback {

        final AllergiesPresenter presenter;

        ListCallback(AllergiesPresenter presenter) {
            this.presenter = presenter;
        }

        public void handleList(List allergies) {
            this.presenter.onAllergiesLoaded(allergies);
        }

        @Override
        public void onError(ErrorInfo message) {
            this.presenter.onAllergiesLoaded(null);
        }

        @Override
        public void onSuccess(Object result) {
            // The success result must be a List for this cast.
            handleList((List) result);
        }
    }
