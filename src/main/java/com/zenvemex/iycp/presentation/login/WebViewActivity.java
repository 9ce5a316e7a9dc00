/*
 * Shows a web page, or a bundled Azure media player page, in a WebView and fills a session sheet
 * with data from LoginSession. onCreate reads the launch intent into a positional list that every
 * argument helper reads by index. It then hands the URL to the presenter, either directly or after
 * runtime permissions are granted. showServerUrl sets up the WebView and loads the page. Load
 * errors on one host open a three-choice dialog, and the chrome client grants page device requests
 * only to the launch URL's origin or to the bundled player.
 */
package com.zenvemex.iycp.presentation.login;

import app.android.AndroidEnvironment;

import app.login.ProgressView;
import app.login.ActionRunner;

import app.login.AuthFlowController;

import app.ui2.PayloadParcelable;
import app.ui2.Navigator;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.util2.RowBinder;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model3.FormField;
import app.model3.Booking;
import app.model3.Encounter;
import app.model3.EpisodeReference;
import app.model3.Worker;
import app.model3.Dimensions;

import ui.dialog.DialogHelper;
import ui.dialog.PermissionHelper;
import ui.dialog.DialogFactory;

import app.tour.HintSequencer;
import app.tour.ZscalerTutorialStep;
import app.tour.StepType;

import app.ui.ParcelableEpisode;
import app.common.BaseWebViewClient;
import app.binding.WebReaderBinding;
import app.prescription.ContentFileManager;
import app.events.ResourceProvider;

public final class WebViewActivity extends InjectingComponentActivity implements LoginSession.SessionView {
	AndroidEnvironment resources;
	LoginSession presenter;
	PermissionHelper permissionHelper;
	app.ui3.ToolbarController toolbarController;
	RowBinder layoutManager;
	DialogHelper dialogHelper;
	Navigator intentParser;
	upload.UploadViewImpl sessionManager;
	DialogFactory dialogs;
	com.zenvemex.iycp.presentation.annotations.ItemListPresenter coverPresenter;
	ProgressView sessionProvider;
	ActionRunner permissionRequester;
	app.data.AppLauncher analytics;
	AuthFlowController settings;
	private boolean
			showMenu;
	/**
	 * Launch parameters by position: 0 URL, 1 payload parcelable, 2 title, 3 login-required flag,
	 * 4 orientation flag, 5 start-login flag, 6 episode parcelable, 7 menu flag, 8 media id. Set
	 * first in onCreate, so no helper may run before that.
	 */
	private List<?> arguments;
	private WebReaderBinding binding;
	private ContentFileManager videoHelper;
	/**
	 * Requested together; if any of them is denied, onRequestPermissionsResult sends the user to
	 * the login screen instead of loading the URL.
	 */
	private final String[] requiredPermissions = new String[]{Manifest.permission.RECORD_AUDIO,
			Manifest.permission.CAMERA,
			Manifest.permission.MODIFY_AUDIO_SETTINGS};
	private Dialog
			errorDialog;

	// Helper methods to access the arguments
	private void lockOrientation() {
		Object arg = arguments.get(4);
		// A null entry counts as false; only an explicit true changes the requested orientation.
		boolean lock = arg != null && (boolean) arg;

		if (lock) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}

	private void startLoginFlow() {
		Object arg = arguments.get(5);

		if (arg != null && (boolean) arg) {
			// The config from index 6 is set before fetchSession is called, and only when index 5
			// is true.
			presenter.setLoginConfig(getAuthConfig());

			presenter.fetchSession();
		}
	}

	private String getMediaId() {
		return (String) arguments.get(8);
	}

	private List<StepType> getTutorialSteps() {
		List<StepType> tutorialSteps = new ArrayList<>();
		tutorialSteps.add(StepType.TUTORIAL_ZSCALER1);
		tutorialSteps.add(StepType.TUTORIAL_ZSCALER2);
		tutorialSteps.add(StepType.TUTORIAL_ZSCALER3);
		tutorialSteps.add(StepType.TUTORIAL_ZSCALER4);

		return tutorialSteps;
	}

	private void registerBackCallback() {
		permissionRequester.register(this, presenter::openLoginScreen);
	}

	private void setupToolbar() {
		String title = getTitleText();
		toolbarController.attachToolbar(
				(Toolbar) findViewById(R.id.web_view_toolbar));
		// A null title, from a missing index 2, falls back to the appointments_title string.
		toolbarController.setTitle(title == null ? resources.getString(R.string.appointments_title) : title);
		layoutManager.setup(getLayoutInflater(), toolbarController);
	}

	private void clearSessionCookie() {
		// Overwrites the JSESSIONID cookie for this origin, both when the WebView is set up and in
		// onDestroy, so that session value is replaced before a load and after the activity ends.
		CookieManager.getInstance().setCookie("https://health-portal.example", "JSESSIONID=''");
	}

	private Dimensions getSessionParams() {
		return ((PayloadParcelable) arguments.get(1)).getPayload();
	}

	private EpisodeReference getAuthConfig() {
		return ((ParcelableEpisode) arguments.get(6)).getEpisode();
	}

	private boolean isLoginRequired() {
		Object arg = arguments.get(3);
		// Unlike the other flags, a null entry here means true, so login is required unless the
		// launcher passes false.
		return arg == null || (boolean) arg;
	}

	private String getTitleText() {
		Object arg = arguments.get(2);
		// Index 2 may be a string resource id, resolved through resources, or a literal String;
		// null yields null for setupToolbar to replace.
		return arg == null ? null : (arg instanceof Integer) ? resources.getString((int) arg)
				: ((String) arg);
	}

	private String getUrl() {
		return (String) arguments.get(0);
	}

	// Escapes a value for use inside a single-quoted JavaScript string literal
	private static String escapeForJs(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
		// aren't doubled again; for example, a'b\c becomes a\'b\\c.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	// Configuration methods
	private void configureWebView() {
		binding.webView.setWebViewClient(new PlaybackWebViewClient(sessionProvider, resources));
		binding.webView.setWebChromeClient(new PermissionChromeClient());

		binding.webView.getSettings().setDomStorageEnabled(true);
		binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
		// JavaScript is required for the playVideo call in onPageFinished, and user-gesture-free
		// playback lets the player start once that call arrives.
		binding.webView.getSettings().setJavaScriptEnabled(true);
		binding.webView.getSettings().setBuiltInZoomControls(false);
		binding.webView.getSettings().setLoadWithOverviewMode(true);
		binding.webView.getSettings().setUseWideViewPort(true);
		binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		binding.webView.setScrollbarFadingEnabled(true);
		// Runs before showServerUrl calls loadUrl, so the cookie is reset before every load from
		// that path.
		clearSessionCookie();
	}

	private void showErrorDialog() {
		// Each choice dismisses first; the third starts a tutorial whose completion callback calls
		// showErrorDialog again, so the dialog returns when the tutorial ends.
		errorDialog = dialogs.createActionDialog(new DialogFactory.ThreeChoiceListener() {
			@Override
			public void onFirstChoice() {
				errorDialog.dismiss();
				finish();
			}

			@Override
			public void onSecondChoice() {
				errorDialog.dismiss();
				binding.webView.reload();
			}

			@Override
			public void onThirdChoice() {
				errorDialog.dismiss();
				showTutorial(getTutorialSteps());
			}
		});

		// The dialog isn't shown on a window that is finishing or destroyed; errorDialog is still
		// assigned, so onDestroy can check it.
		if (!isFinishing() && !isDestroyed()) {
			errorDialog.show();
		}
	}

	@Override
	public void showLoginScreen() {
		finish();
	}

	public void requestPermissions() {
		// If requestMissing returns false, the URL goes to the presenter at once; otherwise
		// onRequestPermissionsResult does this after the user answers.
		if (!permissionHelper.requestMissing(this, 1, Arrays.asList(requiredPermissions))) {
			presenter.setServerUrl(getUrl());
		}
	}

	@Override
	public void showServerUrl(String url) {
		if (url.contains("mup.salud.madrid") && binding.webView.getSettings().getUserAgentString().contains("Chrome")) {
			// For that host, the user agent is cut before the first "Chrome"; for example,
			// "Mozilla (X) AppleWebKit Chrome/n Safari" keeps "Mozilla (X) AppleWebKit ".
			binding.webView.getSettings().setUserAgentString(binding.webView.getSettings().getUserAgentString().split("Chrome")[0]);
		}

		configureWebView();

		// Azure media URLs aren't loaded themselves; the bundled player page is loaded instead,
		// and onPageFinished feeds it the real URL and media id.
		if (url.contains("media.azure")) {
			binding.webView.loadUrl("file:///android_asset/plugins/video/AzureMediaPlayer.html");
		}
		else {
			binding.webView.loadUrl(url);
		}
	}

	public void showTutorial(List<StepType> steps) {
		HintSequencer sequencer = new HintSequencer(this, resources, resources.getVersionCode());
		sequencer.setOnComplete(() -> {
			showErrorDialog();
		});
		sequencer.build(steps, new ZscalerTutorialStep()).start();
	}

	@Override
	public void applyColors(int scrollState, int scrollDirection) {
		toolbarController.setColors(scrollState, scrollDirection);
	}

	@Override
	public void showSession(FormField formField, Booking booking, Encounter appointment, Worker worker, Dimensions dimensions) {
		sessionManager.showSimpleUpload(this, presenter.getUser());
		showSheetDefault(
				binding.toolbar,
				getWindow(),
				presenter.getPermissions(),
				analytics,
				videoHelper,
				settings);
		setupSheet(binding.toolbar, getWindow(), formField, booking, appointment, worker, videoHelper, analytics);
		// The row layout takes the width from the Dimensions passed in with the session.
		layoutManager.bindRow(formField, booking, booking.getAppointment(), worker, binding.getRoot(), binding.content,
		                   dimensions.getWidth());
		binding.annotations.addAnnotation(formField.getId(), booking.getDisplayKey());
	}

	// UI-related methods
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come first: every argument helper called below indexes this list.
		arguments = intentParser.extractParams(getIntent());
		binding = WebReaderBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setupToolbar();
		// Device info from index 1 is set before the URL reaches the presenter, on either branch
		// below.
		presenter.setDeviceInfo(getSessionParams());
		lockOrientation();
		if (isLoginRequired()) {
			requestPermissions();
		}
		else {
			presenter.setServerUrl(getUrl());
		}
		startLoginFlow();
		Object arg = arguments.get(7);
		// A missing index 7 hides the options menu.
		showMenu = arg != null ? (boolean) arg : false;

		registerBackCallback();
		registerPicker();
		videoHelper = new ContentFileManager(binding.getRoot().getContext(), resources);
		binding.annotations.setPresenter(coverPresenter);
		binding.annotations.setViewToCover(binding.content);
		binding.annotations.attachKeyboardViews(binding.getRoot(), null, binding.toolbar.getRoot());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (showMenu) {
			getMenuInflater().inflate(R.menu.menu_web_view, menu);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// An open error dialog is dismissed while the activity's window still exists.
		if (errorDialog != null && errorDialog.isShowing()) {
			errorDialog.dismiss();
		}

		clearSessionCookie();

		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			presenter.openLoginScreen();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		sessionManager.release();
		bindView(binding.toolbar);

		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		boolean granted = true;

		// Any one non-granted result makes the whole request count as denied; an empty results
		// array leaves granted true.
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				granted = false;
			}
		}

		if (!granted) {
			presenter.openLoginScreen();
		}
		else {
			presenter.setServerUrl(getUrl());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The sheet is rebuilt on resume only once the presenter holds a user.
		if (presenter.getUser() != null) {
			sessionManager.showSimpleUpload(this, presenter.getUser());
			setupSheet(binding.toolbar, getWindow(), presenter.getUser(), presenter.getPreferences(), presenter.getPermissions(), presenter.getProfile(), videoHelper, analytics);
		}
	}

	// Web view clients
	private class PlaybackWebViewClient extends BaseWebViewClient {
		public PlaybackWebViewClient(ProgressView sessionProvider,
		                             ResourceProvider resources) {
			super(sessionProvider, resources);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			String evaluate = "javascript:playVideo('%s','%s')";

			if (url.contains("AzureMediaPlayer.html")) {
				view.evaluateJavascript(String.format(evaluate, escapeForJs(getUrl()), escapeForJs(getMediaId())),
						null);
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false keeps every navigation inside this WebView.
			return false;
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// Only failures for that host open the choice dialog; others go to BaseWebViewClient.
			if (request.getUrl().toString().contains("mup.salud.madrid")) {
				showErrorDialog();
			}
			else {
				super.onReceivedError(view, request, error);
			}
		}
	}

	private class PermissionChromeClient extends WebChromeClient {
		@Override
		public void onPermissionRequest(PermissionRequest request) {
			if (isRequestedUrlOrigin(request.getOrigin())) {
				// Grants every resource the page asked for, but only for an origin that
				// isRequestedUrlOrigin accepts; all other origins are denied outright.
				request.grant(request.getResources());
			}
			else {
				request.deny();
			}
		}

		// Only the page this activity was opened for (or its bundled media player) gets device access
		private boolean isRequestedUrlOrigin(Uri origin) {
			String url = getUrl();
			if (origin == null || url == null) {
				return false;
			}
			// A file-scheme origin is the bundled player, which is accepted only when the launch
			// URL is the media.azure kind that showServerUrl swaps for it.
			if ("file".equalsIgnoreCase(origin.getScheme())) {
				return url.contains("media.azure");
			}
			Uri expected = Uri.parse(url);
			return expected.getScheme() != null && expected.getHost() != null
					&& expected.getScheme().equalsIgnoreCase(origin.getScheme())
					&& expected.getHost().equalsIgnoreCase(origin.getHost())
					&& expected.getPort() == origin.getPort();
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);

			// Progress 0 shows the bar and 100 hides it; values in between only update its level.
			if (newProgress == 0) {
				binding.progressBar.setVisibility(View.VISIBLE);
			}

			if (newProgress == 100) {
				binding.progressBar.setVisibility(View.GONE);
			}

			binding.progressBar.setProgress(newProgress);
		}
	}
}
