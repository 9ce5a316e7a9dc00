/*
 * Shows a list of conversation filters and returns a boolean result to its caller. onCreate
 * inflates the layout, registers back handling, sets up the toolbar, and then starts the presenter
 * with the filter string and optional item taken from the intent. The presenter calls back into
 * showItems to fill the list and into finishWithResult to close the screen. While resumed, an item
 * passed in the intent is shown through the upload view, which is released on pause.
 */
package com.zenvemex.iycp.presentation.conversation_filter.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import app.binding.ListWithHeaderBinding;
import app.events.ResourceProvider;
import app.items.adapter.ItemAdapter;
import app.items.base.BaseSubItem;
import app.login.ActionRunner;
import app.model3.FormField;
import app.model3.ItemParcel;
import app.model3.LegalTextType;
import app.settings.items.SettingsItemFactory;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import app.util2.ActivityParam;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.conversation_filter.presenter.ConversationFilterPresenter;

import java.util.ArrayList;
import java.util.List;

public class ConversationFilterActivity extends ConversationFilterActivityBase
        implements ConversationFilterPresenter.ObjectHandler
{

    /**
     * These fields are filled by ConversationFilterActivityInjector and must be set before
     * onCreate uses them.
     */
    ConversationFilterPresenter presenter;
    ToolbarController appBar;
    UploadViewImpl router;
    ActionRunner backHandler;
    ResourceProvider resourceHelper;
    ListWithHeaderBinding binding;
    private FormField filter;

    private void initPresenter()
    {
        // The parcel is optional. Without it, filter stays null and onResume shows nothing.
        ItemParcel param = getIntent().getParcelableExtra( ActivityParam.ACTIVITY_PARAM_2.name() );
        if ( param != null )
        {
            filter = param.getItem();
        }

        // The view is attached before loadFilters, so a showItems callback triggered by loading
        // already has a target.
        presenter.setInitialFilter( getIntent().getStringExtra( ActivityParam.ACTIVITY_PARAM_1.name() ) );
        presenter.attachView(this);
        presenter.loadFilters();
    }

    private void setupBackHandler()
    {
        backHandler.register(this, presenter::onBack );
    }

    private void setupToolbar()
    {
        appBar.attachToolbar( binding.footerLayout.getRoot() );
        appBar.setTitle( resourceHelper.getString(R.string.filters ) );
        appBar.applyColors( resourceHelper.getVersionCode(), Color.WHITE, true );
    }

    /**
     * Each item is turned into a sub-item by SettingsItemFactory, and null results are dropped.
     * For example, three filters with one unsupported type give an adapter of two rows. An element
     * that is not a LegalTextType fails the cast inside the loop.
     */
    @Override
    public void showItems( List items)
    {
        List array = new ArrayList<>();
        SettingsItemFactory creator = new SettingsItemFactory();
        for ( LegalTextType item : (List<LegalTextType>) items )
        {
            BaseSubItem sub = creator.create( item, presenter );
            if ( sub != null )
            {
                array.add( sub );
            }
        }
        // A new adapter replaces the old one on every call, so the list always reflects the latest
        // items only.
        binding.itemList.setAdapter( new ItemAdapter(array) );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // The binding must exist before setupToolbar and showItems, which both read views from it.
        binding = ListWithHeaderBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        setupBackHandler();
        setupToolbar();
        // Presenter setup comes last, so toolbar and list views are ready before any callback
        // arrives.
        initPresenter();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        // Every menu item is reported as handled, but only the home button forwards to the
        // presenter.
        if ( item.getItemId() == android.R.id.home )
        {
            presenter.onBack();
        }

        return true;
    }

    @Override
    protected void onPause()
    {
        router.release();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        // Showing happens before super.onResume, and only when the intent carried an item.
        if ( filter != null )
        {
            router.showSimpleUpload( this, filter );
        }

        super.onResume();
    }

    @Override
    public void finishWithResult( boolean status )
    {
        // The incoming intent is reused as the result, so its other extras are returned too.
        // ACTIVITY_PARAM_1, which arrived as a string, is replaced by the boolean status.
        Intent result = getIntent();
        result.putExtra( ActivityParam.ACTIVITY_PARAM_1.name(), status );
        setResult( RESULT_OK, result );
        finish();
    }

}
