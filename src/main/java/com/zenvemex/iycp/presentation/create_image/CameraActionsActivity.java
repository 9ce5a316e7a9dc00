/*
 * Hosts the capture screen, letting the user pick a photo action and swapping capture fragments
 * into R.id.capture_fragment_container. onCreate inflates the layout, reads the intent extras into
 * ImageCreatePresenter and then builds the camera file session. After that the presenter drives
 * the screen through the ImageCreateView callbacks: showing types, switching fragments, confirming
 * type changes and finishing with a result. Radio buttons are linked to PhotoAction values through
 * radioViewsByAction, which showAvailableTypes fills. The checked-change listener maps the clicked
 * button back to an action for the presenter. Fragments in the container answer thumbnail and
 * pause/resume queries through the CameraHost methods.
 */
package com.zenvemex.iycp.presentation.create_image;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding.RadioGroupBinding;
import app.camera.CameraFragment;
import app.camera.HematuriaCameraFragment;
import app.camera.CameraHost;
import app.camera.CaptureFragment;
import app.camera.ProgressDialogFragment;
import app.camera.VideoFragment;
import app.data.AppLauncher;
import app.events.ResourceProvider;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.PhotoAction;
import app.model3.Worker;
import app.prescription.ContentFileManager;
import app.ui2.ActivityExtrasHelper;
import app.ui2.DialogFactory;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import app.util2.ActivityParam;
import app.util2.RowBinder;
import app.util2.StringUtils;
import app.util3.ColorUtils;
import com.zenvemex.iycp.R;
import ui.dialog.PermissionHelper;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CameraActionsActivity extends InjectableActivity
        implements ImageCreatePresenter.ImageCreateView, CameraHost
{

    ToolbarController toolbarHelper;
    ActivityExtrasHelper resultBuilder;
    ResourceProvider resourceHelper;
    PermissionHelper permissionChecker;
    ActionRunner backHandler;
    ImageCreatePresenter presenter;
    UploadViewImpl navigator;
    Navigator intentParser;
    DialogFactory dialogHelper;
    RowBinder toolbarController;
    AuthFlowController resultHandler;
    AppLauncher analytics;
    private RadioGroupBinding binding;
    private Dialog permissionDialog;
    /**
     * This map is the only link between a radio button and its action. Until showAvailableTypes
     * has run, lookups find nothing.
     */
    private HashMap<PhotoAction, View> radioViewsByAction;
    private ContentFileManager cameraSession;


    private void bindRadioListener()
    {
        // The lambda forwards each change to onRadioChecked, which means any later programmatic
        // check also reaches the presenter.
        binding.radioGroup.setOnCheckedChangeListener( (radioGroup, optionId) -> onRadioChecked( radioGroup, optionId ) );
    }

    private void readIntentParams()
    {
        List params = intentParser.extractParams( getIntent() );
        presenter.attachView(this);
        // The order is fixed by index. Fields take entries 1, 2, 0 and 3, then 4 is the image id
        // and 5 the url.
        presenter.setImageFields((String) params.get(1), (String) params.get(2), (String) params.get(0), (String) params.get(3));
        presenter.setImageId((String) params.get(4));
        presenter.setImageUrl((String) params.get(5));
        // A null or -1 at index 8 leaves the current type unset. Any other value must be a valid
        // PhotoAction ordinal, or the array lookup throws.
        if ( params.get(8) != null && (Integer) params.get(8) != -1 )
        {
            presenter.setCurrentType( PhotoAction.values()[(Integer) params.get(8)] );
        }

        presenter.setInProgress( (Boolean) params.get(7) );
        String actionName = (String) params.get(6);
        // An empty name at index 6 falls back to the photo_capture string. For example, "" gives
        // the resource text, while "Wound" is kept as it is.
        presenter.setImageLabel(StringUtils.isEmpty(actionName) ? resourceHelper.getString(R.string.photo_capture ): actionName);
        presenter.setImageNote((String) params.get(9));
        // Index 10 is optional, so intents that carry only ten entries skip setFlag.
        if ( params.size() > 10 )
        {
            presenter.setFlag( (Boolean) params.get(10) );
        }

        // The view is attached above, so presenter callbacks triggered from refreshView reach this
        // activity.
        presenter.refreshView();
    }

    private PhotoAction findActionByViewId( int id )
    {
        PhotoAction key = null;
        // Every entry is scanned, and the last match wins. An id with no mapped button yields
        // null, which is what chooseType then receives.
        for ( PhotoAction action : radioViewsByAction.keySet() )
        {
            View button = radioViewsByAction.get( action );
            if ( button != null && button.getId() == id )
            {
                key = action;
            }

        }
        return key;
    }

    private void setupBackHandler()
    {
        // presenter.onStop is used for both back navigation and the toolbar home button.
        backHandler.register(this, presenter::onStop );
    }

    private void setupToolbar()
    {
        toolbarHelper.attachToolbar( (Toolbar) findViewById( R.id.toolbar ) );
        toolbarHelper.setTitle("" );
        // The toolbar is attached first, so that the later setup call receives an
        // already-configured helper.
        toolbarController.setup( getLayoutInflater(), toolbarHelper );
    }

    private void onRadioChecked( RadioGroup group, int checkedId )
    {
        presenter.chooseType( findActionByViewId( checkedId ) );
    }

    /**
     * Starts the screen for a plain capture. Only param4, the path, carries data. param7 is false,
     * param8 is -1 and the rest are null.
     */
    public static void launchCamera( Activity activity, ActivityResultLauncher callback, String path)
    {
        Intent intent = new Intent( activity, CameraActionsActivity.class );
        // The (String) cast picks the putExtra(String, String) overload, since a bare null matches
        // several overloads and would not compile.
        intent.putExtra( "param0", (String) null );
        intent.putExtra( "param1", (String) null );
        intent.putExtra( "param2", (String) null );
        intent.putExtra( "param3", (String) null );
        intent.putExtra( "param4", path );
        intent.putExtra( "param5", (String) null );
        intent.putExtra( "param6", (String) null );
        intent.putExtra( "param7", false );
        intent.putExtra( "param8", -1 );
        intent.putExtra( "param9", (String) null );
        callback.launch( intent );
    }

    @Override
    public void confirmTypeChange(PhotoAction lastType, PhotoAction newType)
    {
        // The dialog is kept in a field so that the callbacks can dismiss it after it is shown.
        permissionDialog = dialogHelper.createActionDialog( lastType, new DialogFactory.DialogCallback()
        {

            @Override
            public void onConfirm()
            {
                permissionDialog.dismiss();
                // The new type is passed on only after the user confirms.
                presenter.selectType( newType );
            }

            @Override
            public void onCancel()
            {
                permissionDialog.dismiss();
                // The listener is removed while the previous button is re-checked, so restoring it
                // does not fire onRadioChecked and start another change. It is re-attached
                // afterwards.
                binding.radioGroup.setOnCheckedChangeListener( null );
                View button = radioViewsByAction.get( lastType );
                if (button != null)
                {
                    binding.radioGroup.check( button.getId() );
                }

                bindRadioListener();
            }

        } );
        permissionDialog.show();
    }

    @Override
    public boolean isTypeChangePending()
    {
        Fragment hostFragment = getSupportFragmentManager().findFragmentById( R.id.capture_fragment_container );
        // This is true only when the current fragment is a CaptureFragment or VideoFragment that
        // already holds thumbnails. Any other fragment, or an empty container, gives false.
        return ( hostFragment instanceof CaptureFragment && ((CaptureFragment) hostFragment).hasThumbnails() )
               || ( hostFragment instanceof VideoFragment && ((VideoFragment) hostFragment).hasThumbnails() );
    }

    @Override
    public String getScreenTitle()
    {
        // These CameraHost getters return presenter state directly and keep no copy, so they
        // always reflect the presenter's current values.
        return presenter.getImageLabel();
    }

    @Override
    public String getSubtitle()
    {
        return presenter.getImageUrl();
    }

    @Override
    public int getOrientation()
    {
        return presenter.getColor();
    }

    @Override
    public boolean isPlaybackEnabled()
    {
        return presenter.isInProgress();
    }

    @Override
    public void setMicEnabled( boolean status )
    {
        navigator.setMultiple(status);
    }

    @Override
    public void showVideoOption()
    {
        // Each fragment switch replaces whatever is in the container, so only one capture fragment
        // is live at a time.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace( R.id.capture_fragment_container, new VideoFragment() );
        transaction.commit();
    }

    @Override
    public void closeHost()
    {
        // This finishes with RESULT_OK but no data intent, unlike setStatus and setHostResult.
        setResult( RESULT_OK );
        finish();
    }

    @Override
    public void hideProgress()
    {
        binding.radioGroup.setVisibility( View.VISIBLE );
    }

    @Override
    public void showProgress()
    {
        binding.radioGroup.setVisibility( View.GONE );
    }

    @Override
    public void showSummary()
    {
        // The listener is attached before checking, so selecting the first visible radio button
        // also informs the presenter of that choice. If no button is visible, nothing is checked.
        bindRadioListener();
        for ( int index = 0; index < binding.radioGroup.getChildCount(); index++ )
        {
            View button = binding.radioGroup.getChildAt( index );
            if ( button instanceof RadioButton && button.getVisibility() == View.VISIBLE )
            {
                binding.radioGroup.check( button.getId() );
                break;
            }

        }
    }

    @Override
    public void showChemotherapyOption()
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace( R.id.capture_fragment_container, new ProgressDialogFragment() );
        transaction.commit();
    }

    @Override
    public void showImageDetails( FormField item, Booking info, Encounter msg, Worker user )
    {
        navigator.showUploadWithMedia(this, item, info, msg);
        // The sheet is shown before being configured with the item, booking, encounter and worker
        // passed in here.
        showSheetDefault( binding.animated, getWindow(), presenter.getAppointment(), analytics, cameraSession, resultHandler );
        setupSheet( binding.animated, getWindow(), item, info, msg, user, cameraSession, analytics );
        // The wrapper is only ever made visible here. showDefault is the method that hides it.
        if ( presenter.getFlag() )
        {
            binding.wrapper.getRoot().setVisibility( View.VISIBLE );
        }
        toolbarController.bind( item, info, msg, user, binding.getRoot(), binding.frameLayout );
    }

    @Override
    public void applyColors( int status, int h )
    {
        // Both system bars take the status colour, while the toolbar receives the status and h
        // values.
        ColorUtils.setStatusAndNavigationBarColor( this, status );
        toolbarHelper.setColors( status, h );
    }

    @Override
    public Encounter getSettings()
    {
        return presenter.getAppointment();
    }

    @Override
    public void showTypes( List types )
    {
        // Buttons are only ever made visible. A type missing from the list leaves its button as it
        // was, and a type with no mapped button is skipped.
        for ( int index = 0; index < types.size(); index++ )
        {
            View button = radioViewsByAction.get( types.get( index ) );
            if ( button != null )
            {
                button.setVisibility( View.VISIBLE );
            }

        }
    }

    @Override
    public FormField getConfig()
    {
        return presenter.getImageData();
    }

    @Override
    public boolean hasThumbnail( File file )
    {
        Fragment hostFragment = getSupportFragmentManager().findFragmentById( R.id.capture_fragment_container );
        // Only a CaptureFragment can report a cached file. Every other fragment gives false.
        return hostFragment instanceof CaptureFragment ? ((CaptureFragment) hostFragment).isCached( file ) : false;
    }

    @Override
    public void hideSpinner()
    {
        Fragment hostFragment = getSupportFragmentManager().findFragmentById( R.id.capture_fragment_container );
        // The fragment's onResume is called directly, and only when the container holds a
        // CaptureFragment.
        if ( hostFragment instanceof CaptureFragment )
        {
            ((CaptureFragment) hostFragment).onResume();
        }
    }

    @Override
    public Booking getCameraInfo()
    {
        return presenter.getImageInfo();
    }

    @Override
    public String getSavePath()
    {
        return presenter.getImageNote();
    }

    @Override
    public void showProgress2()
    {
        Fragment hostFragment = getSupportFragmentManager().findFragmentById( R.id.capture_fragment_container );
        if ( hostFragment instanceof CaptureFragment )
        {
            ((CaptureFragment) hostFragment).onPause();
        }

    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // The binding must exist before readIntentParams, because presenter callbacks such as
        // showAvailableTypes write to its views.
        binding = RadioGroupBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );
        setupBackHandler();
        // The map must exist before readIntentParams triggers presenter callbacks, since
        // showAvailableTypes, showTypes and findActionByViewId all dereference it.
        radioViewsByAction = new HashMap();
        readIntentParams();
        setupToolbar();
        registerPicker();
        // The file manager is created last, after the presenter has already been set up from the
        // intent.
        cameraSession = new ContentFileManager(binding.getRoot().getContext(), resourceHelper);

    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        boolean status;
        // android.R.id.home is the toolbar up button.
        if ( item.getItemId() == android.R.id.home )
        {
            presenter.onStop();
            status = true;
        } else
        {
            status = super.onOptionsItemSelected( item );
        }

        return status;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The upload view is released after super.onPause. onResume shows it again when image data
        // exists.
        navigator.release();
        bindView( binding.animated );
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults )
    {
        // Only this request code is handled here. Any other code goes to the superclass.
        if ( requestCode == 1001 )
        {
            // Only the first result decides the outcome. 0 is PackageManager.PERMISSION_GRANTED,
            // and an empty array counts as denial.
            if ( grantResults.length > 0 && grantResults[0] == 0 )
            {
                presenter.onStart();
            } else
            {
                 presenter.onCancel();
            }
        } else
        {
             super.onRequestPermissionsResult( requestCode, permissions, grantResults);
        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Without image data, nothing is shown on resume.
        if ( presenter.getImageData() != null )
        {
            navigator.showUploadWithMedia(this, presenter.getImageData(), presenter.getImageInfo(), presenter.getAppointment());

            setupSheet( binding.animated, getWindow(), presenter.getImageData(), presenter.getImageInfo(), presenter.getAppointment(), presenter.getImageOptions(), cameraSession, analytics);
        }

    }

    @Override
    public void showPhotoOption()
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace( R.id.capture_fragment_container, new CaptureFragment() );
        transaction.commit();
    }

    @Override
    public void setStatus( boolean status, String msg )
    {
        Intent result = new Intent();
        // The message and the status travel under separate keys. RESULT_OK is set even when status
        // is false, so the boolean carries the outcome.
        result.putExtra( ActivityParam.ACTIVITY_PARAM_0.name(), msg );
        result.putExtra( ActivityParam.ACTIVITY_PARAM_1.name(), status );
        setResult( RESULT_OK, result );
        finish();
    }

    @Override
    public void setHostResult( int image )
    {
        // The image number travels as a string, e.g. 42 becomes "42".
        setResult( Activity.RESULT_OK, resultBuilder.buildIntent(String.valueOf( image ) ) );
        finish();
    }

    @Override
    public void showError()
    {
        // The camera and microphone permissions are passed to the checker. When requestMissing
        // returns false, the presenter starts at once.
        if ( !permissionChecker.requestMissing(this, Arrays.asList( "android.permission.CAMERA", "android.permission.RECORD_AUDIO" ) ) )
        {
            presenter.onStart();
        }

    }

    @Override
    public String getOutputPath()
    {
        return presenter.getImageId();
    }

    @Override
    public void resetViews()
    {
        toolbarController.releaseRows();
    }

    @Override
    public void showAvailableTypes( List tags )
    {
        // At least four tags are needed, or get throws. They map in order to radioButton2,
        // radioButton4, radioButton3 and radioButton1, and each button's label is the action's
        // toString.
        binding.radioButton2.setText( ((PhotoAction) tags.get( 0 )).toString() );
        radioViewsByAction.put( (PhotoAction) tags.get( 0 ), binding.radioButton2 );
        binding.radioButton4.setText( ((PhotoAction) tags.get( 1 )).toString() );
        radioViewsByAction.put( (PhotoAction) tags.get( 1 ), binding.radioButton4 );
        binding.radioButton3.setText( ((PhotoAction) tags.get( 2 )).toString() );
        radioViewsByAction.put( (PhotoAction) tags.get( 2 ), binding.radioButton3 );
        binding.radioButton1.setText( ((PhotoAction) tags.get( 3 )).toString() );
        radioViewsByAction.put( (PhotoAction) tags.get( 3 ), binding.radioButton1 );
    }

    @Override
    public void showDefault()
    {
        // Hiding the wrapper here undoes the visibility set by showImageDetails when the flag is
        // on.
        binding.wrapper.getRoot().setVisibility( View.GONE );
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace( R.id.capture_fragment_container, new CameraFragment() );
        transaction.commit();
    }

    @Override
    public void showHematuria( boolean status )
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new HematuriaCameraFragment();
        Bundle extras = new Bundle();
        // The status reaches the fragment only through this argument bundle.
        extras.putBoolean( "hasDoneButton", status );
        fragment.setArguments( extras );
        transaction.replace( R.id.capture_fragment_container, fragment );
        transaction.commit();
    }

}
