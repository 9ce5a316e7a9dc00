/*
 * Callback that PartialResultLoader.loadPartial reports to on behalf of the presenter. Errors go
 * to the login presenter with the wrong-role string, and warnings go to the router's view. A
 * partial result is stored in the presenter's fields, displayed, and then ends the progress
 * indicator.
 */
package com.zenvemex.iycp.presentation.intercosultation_response;

import app.model3.CareRecord;
import app.model3.FormField;
import app.model3.LoginInfo;
import app.model3.ErrorInfo;
import app.usecase.PartialResultLoader;
import com.zenvemex.iycp.R;

class FetchCallback implements PartialResultLoader.PartialResultCallback
{
    final InterconsultationResponsePresenter presenter;

    FetchCallback( final InterconsultationResponsePresenter presenter )
    {
        this.presenter = presenter;
    }

    // PartialResultLoader.PartialResultCallback contract....................................

    @Override
    public void onError( final ErrorInfo session )
    {
        presenter.router.getLoginPresenter().handleResultWithMessage( session, presenter.strings.getString( R.string.wrong_role ), false );
    }

    @Override
    public void onWarning( final String msg )
    {
        presenter.router.getView().showWarning( msg, false );
    }

    @Override
    public void onPartialResult( final FormField item, final CareRecord detail, final LoginInfo request )
    {
        // Stored before display because showResponseDetails reads getCurrentItem to show the
        // upload.
        presenter.currentItem = item;
        presenter.currentDetail = detail;

        // record
        presenter.showResponseInfo( detail );

        // response
        if (request != null) { presenter.showRequestFields( request ); }

        // hide progress
        presenter.router.getView().hideProgress();
    }
}
