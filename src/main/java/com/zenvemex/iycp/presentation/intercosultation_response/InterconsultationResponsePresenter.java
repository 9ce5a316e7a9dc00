/*
 * Presenter for the interconsultation response screen, holding the ids, the loaded item and
 * record, and the services. load shows progress and passes fetchData to router.runAfterLogin,
 * which asks PartialResultLoader for the data through a FetchCallback. That callback writes
 * currentItem and currentDetail and calls the two show helpers. sendResponse validates a reply
 * against currentDetail. When validation proceeds, submitResponse asks for a PIN and starts the
 * response action only on acceptance.
 */
package com.zenvemex.iycp.presentation.intercosultation_response;

import app.events.ResourceProvider;
import app.login.ActionCallback;
import app.login.AuthFlowController;
import app.model3.CareRecord;
import app.model3.FormField;
import app.model3.LoginInfo;
import app.model3.ErrorInfo;
import app.pin.PinFlowController;
import app.usecase.PartialResultLoader;
import app.usecase.ValidatedAction;

public class InterconsultationResponsePresenter
{
    private InterconsultationResponseView view;
    /**
     * Package-visible, along with currentItem, currentDetail and strings, because FetchCallback
     * reads and writes them directly.
     */
    final AuthFlowController router;
    private final ValidatedAction responseService;
    private final PartialResultLoader fetchService;
    private String sourceId;
    private String targetId;
    /**
     * Both stay null until the first partial result arrives.
     */
    FormField currentItem;
    CareRecord currentDetail;
    private final PinFlowController executor;
    final ResourceProvider strings;

    public InterconsultationResponsePresenter( AuthFlowController router, ValidatedAction responseService,
                                               PartialResultLoader fetchService, PinFlowController executor, ResourceProvider strings )
    {
        this.router = router;
        this.responseService = responseService;
        this.fetchService = fetchService;
        this.executor = executor;
        this.strings = strings;
    }

    final void showRequestFields( final LoginInfo request )
    {
        // The token, email and phone fill the comment, diagnosis and treatment inputs
        // respectively.
        view.showComment( request.getToken() );
        view.showDiagnosis( request.getEmail() );
        view.showTreatment( request.getPhone() );
    }

    private void fetchData()
    {
        fetchService.loadPartial( sourceId, targetId, new FetchCallback( this ) );
    }

    final void showResponseInfo( CareRecord item )
    {
        // Subject
        view.showSubject( item.getNotes() ); // title subject shown in footer
        // Status and Result
        view.showResponseDetails( item.getDescription() );
    }

    public void submitResponse( final CareRecord item, final LoginInfo request,
                                ValidatedAction.ValidatedActionCallback validatedActionCallback )
    {
        // The listener is replaced on every submit, so only the latest item, request and callback
        // are used when the PIN is accepted.
        executor.setListener( new ActionCallback()
        {

            @Override public void onAccept()
            {
                // currentItem is read when the PIN is accepted, not when submit was called.
                responseService.startAction( currentItem, item, request, validatedActionCallback );
            }

            @Override public void onRetry()
            {
                // do nothing
            }

            @Override public void hideProgress()
            {
                router.getView().hideProgress();
            }

            @Override public void showProgress()
            {
                router.getView().showProgress();
            }
        } );

        // Requires a loaded currentItem, whose description is passed to the PIN check.
        executor.requestPinCheck( currentItem.getDescription() );
    }

    public FormField getCurrentItem()
    {
        return currentItem;
    }

    public void load()
    {
        // Progress is shown at once; the partial result handled by FetchCallback hides it.
        router.getView().showProgress();
        router.runAfterLogin( this::fetchData );
    }

    public void onCancel()
    {
        router.getView().goBack();
    }

    public void setSourceId( String value )
    {
        this.sourceId = value;
    }

    public void setTargetId( String value )
    {
        this.targetId = value;
    }

    void attachView( InterconsultationResponseView view )
    {
        this.view = view;
    }

    public void onLoadingFinished()
    {
        view.hideProgress();
    }

    public void sendResponse( LoginInfo request )
    {
        // Validates against currentDetail, the record from the last load; the callbacks below
        // receive its outcome.
        responseService.validateAndRun( currentDetail, request, new ValidatedAction.ValidatedActionCallback()
        {

            @Override
            public void proceed( CareRecord item, LoginInfo request, ValidatedAction.ValidatedActionCallback validatedActionCallback )
            {
                // Validation hands back the item, request and callback to use, and they go on to
                // the PIN step.
                submitResponse( item, request, validatedActionCallback );
            }

            @Override public void showError( final String msg )
            {
                router.getView().showError( msg );
            }

            @Override public void onSuccess()
            {
                // Progress is hidden before the dialog appears; confirming the dialog calls
                // onLoadingFinished, which hides the view's own progress indicator.
                router.getView().hideProgress();
                view.showRetryDialog();
            }

            @Override public void onError( final ErrorInfo session )
            {
                router.getLoginPresenter().handleResult( session, false );
            }

            @Override public void hideProgress()
            {
                router.getView().hideProgress();
            }

            @Override public void showProgress()
            {
                router.getView().showProgress();
            }
        } );
    }

    //*********************************************************************************************

    interface InterconsultationResponseView
    {
        void showSubject( String msg );

        void showRetryDialog();

        void showResponseDetails( String msg );

        void showDiagnosis( String msg );

        void showTreatment( String msg );

        void hideProgress();

        void showComment( String msg );
    }

}
