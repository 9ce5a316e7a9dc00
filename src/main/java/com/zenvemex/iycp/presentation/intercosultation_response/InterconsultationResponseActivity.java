/*
 * Screen that shows one interconsultation response and a form to reply to it. onCreate reads the
 * intent parameters, builds the layout and toolbar, then attaches itself to the presenter and
 * starts loading. The presenter fills the footer, the status text and three inputs through the
 * view methods. The submit button packs the inputs into a LoginInfo for sendResponse, and
 * confirming the dialog shown on success ends the progress indicator.
 */
package com.zenvemex.iycp.presentation.intercosultation_response;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.android.AndroidEnvironment;
import app.binding.FormScreenBinding;
import app.events.SyncCallbacks;
import app.model3.LoginInfo;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import app.util3.ColorUtils;
import com.zenvemex.iycp.R;
import ui.dialog.DialogHelper;

import java.util.List;

public class InterconsultationResponseActivity extends InjectableActivity implements InterconsultationResponsePresenter.InterconsultationResponseView
{
    private FormScreenBinding binding;

    SyncCallbacks progressIndicator;

    ToolbarController navigator;

    InterconsultationResponsePresenter presenter;

    AndroidEnvironment stringProvider;

    DialogHelper dialogFactory;

    Navigator intentExtractor;

    UploadViewImpl viewNavigator;

    /**
     * Parameters from the launching intent: index 0 is passed as the source id and index 1 as the
     * target id, so the list needs at least two String entries.
     */
    private List arguments;
    private Dialog dialog;

    private LoginInfo buildRequest()
    {
        // The target id at index 1 becomes the username, nameInput the token, emailInput the
        // email, noteInput the phone and the switch the active flag.
        LoginInfo request = new LoginInfo();
        request.setUsername( (String)arguments.get( 1 ) );
        request.setToken( binding.nameInput.getText().toString() );
        request.setEmail( binding.emailInput.getText().toString() );
        request.setPhone( binding.noteInput.getText().toString() );
        request.setActive( binding.switchToggle.isChecked() );

        return request;
    }

    private void setupContentView()
    {
        binding = FormScreenBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        ColorUtils.setSwitchTint( binding.switchToggle, stringProvider.getVersionCode(), stringProvider.getScreenWidth() );
        ColorUtils.setFabTint( binding.fab, stringProvider.getVersionCode() );
        ColorUtils.setImageButtonTint( binding.fab, Color.WHITE );
    }

    private void bindListeners()
    {
        binding.fab.setOnClickListener( this::onSubmitClicked );
    }

    private void setupToolbar()
    {
        // Toolbar
        navigator.attachToolbar( binding.includedPanel.toolbar );
        navigator.setTitle( stringProvider.getString( R.string.interconsultation_response_detail_title ) );
        navigator.setColors( stringProvider.dimenToPx( R.dimen.headers_toolbar_dim ), Color.WHITE );
    }

    private void initPresenter()
    {
        presenter.attachView( this );
        presenter.setSourceId( (String)arguments.get( 0 ) );
        presenter.setTargetId( (String)arguments.get( 1 ) );
        presenter.load();
    }

    private void onSubmitClicked( final View view )
    {
        presenter.sendResponse( buildRequest() );
    }

    private void onRetryClicked()
    {
        // dialog here is the one created by showRetryDialog, the only place that assigns it.
        presenter.onLoadingFinished();
        dialog.dismiss();
    }

    // View contract.......................................................................

    @Override public void showSubject( final String msg )
    {
        binding.footerText.setText( msg );
    }

    @Override public void showRetryDialog()
    {
        dialog = dialogFactory.showWithDefaultTitle( stringProvider.getString( R.string.message_sent_result ), this::onRetryClicked );
        dialog.show();
    }

    @Override public void showResponseDetails( final String msg )
    {
        // FetchCallback sets the presenter's current item before this runs, so the upload view
        // gets the loaded item.
        binding.statusText.setText( msg );

        // show possible file
        viewNavigator.showSimpleUpload( this, presenter.getCurrentItem() );
    }

    @Override public void showDiagnosis( final String msg )
    {
        binding.emailInput.setText( msg );
    }

    @Override public void showTreatment( final String msg )
    {
        binding.noteInput.setText( msg );
    }

    @Override public void hideProgress()
    {
        progressIndicator.onStop();
    }

    @Override public void showComment( final String msg )
    {
        binding.nameInput.setText( msg );
    }

    @Override protected void onCreate( final Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        // Must run first, because initPresenter reads the source and target ids from this list.
        arguments = intentExtractor.extractParams( getIntent() );

        // The binding must exist before setupToolbar and bindListeners use its views.
        setupContentView();
        setupToolbar();
        initPresenter();
        bindListeners();
    }

    @Override public boolean onOptionsItemSelected( MenuItem item )
    {
        boolean consumed = false;
        // Only the toolbar's home item is handled; every other item returns false.
        if (item.getItemId() == android.R.id.home) { presenter.onCancel(); consumed = true; }
        return consumed;
    }

    @Override protected void onPause()
    {
        super.onPause();
        // The upload view is released on pause and shown again in onResume once an item has been
        // loaded.
        viewNavigator.release();
    }

    @Override protected void onResume()
    {
        super.onResume();

        // Before the first load result getCurrentItem is null, so nothing is shown.
        if (presenter.getCurrentItem() != null) { viewNavigator.showSimpleUpload( this, presenter.getCurrentItem() ); }
    }

}
