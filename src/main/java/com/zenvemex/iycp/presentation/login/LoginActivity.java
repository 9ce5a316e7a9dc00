/*
 * Login form that acts as LoginPresenter's view. onCreate inflates and styles the layout and
 * attaches listeners. It then builds an optional Session from notification extras in the intent
 * and hands it, with its admission id, to the presenter before calling onLoadComplete. Input moves
 * one way: text watchers, buttons and the hospital spinner push username, password, hospital and
 * clicks into the presenter. The presenter answers through the LoginView callbacks, which show,
 * hide, enable or disable widgets, refill the spinner or navigate. Every resume asks the presenter
 * to pick an account again, and onDestroy detaches the presenter and dismisses any open dialog.
 */
package com.zenvemex.iycp.presentation.login;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.login.ProgressView;

import app.ui2.ActivityRequestCode;

import app.binding.ScrollFormBinding2;

import app.model3.FormField;
import app.model3.MedicalSection;

import app.notification.NotificationDispatcher;

import app.session2.ExternalCenter;
import app.session2.NamedValue;
import app.session2.ResultReference;
import app.session2.Session;

import app.util2.ActivityParam;
import app.util2.StringUtils;

import app.util3.ColorUtils;

import ui.dialog.DialogFactory;

import adapter.HospitalAdapter;

import device.DeviceChecker;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvemex.iycp.R;

import java.util.Collections;
import java.util.List;

// Pantalla de inicio de sesión. Permite seleccionar hospital, introducir usuario y contraseña y autenticarse.
public final class LoginActivity extends InjectingAppCompatActivity implements LoginPresenter.LoginView {

    /**
     * Marks placeholder spinner entries; when a selected entry's id equals it, the presenter is
     * given no hospital.
     */
    private final String noHospitalId;
    ActivityNavigatorImpl navigator;
    ProgressView session;
    AndroidEnvironment resources;
    LoginPresenter presenter;
    NotificationDispatcher dialogHelper;
    DialogFactory dialogFactory;
    private ScrollFormBinding2 binding;
    private Dialog dialog;

    public LoginActivity() {
        noHospitalId = "-1";
    }

    private void addTextWatcher(EditText field, TextChangeCallback callback) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the finished text is forwarded, as a String, after each edit; the other two
                // callbacks do nothing.
                callback.onTextChanged(editable.toString());
            }
        });
    }

    private ResultReference buildResultData() {
        ResultReference resultInfo = null;
        final String resultType = getIntent().getStringExtra("resultId");
        // Without a resultId extra this returns null. Otherwise resultType picks a MedicalSection
        // by ordinal, defaulting to 0, the first constant. An index outside the enum throws, and
        // the catch in handleNotificationIntent absorbs it.
        if (!StringUtils.isEmpty(resultType)) {
            resultInfo = new ResultReference(getIntent().getStringExtra("resultId"),
                    MedicalSection.values()[getIntent().getIntExtra("resultType", 0)]);
        }
        return resultInfo;
    }

    private NamedValue buildCreatorInfo() {
        NamedValue creatorUser = null;
        // Built only when creatorUserId is present; if processId is absent, null is passed for it.
        if (getIntent().hasExtra("creatorUserId")) {
            creatorUser = new NamedValue(getIntent().getStringExtra("creatorUserId"), getIntent().getStringExtra("processId"));
        }
        return creatorUser;
    }

    private boolean isRevalidationRequested() {
        return getIntent().getBooleanExtra(ActivityParam.SESSION_REVALIDATION_MESSAGE.name(), false);
    }

    private void handleNotificationIntent() {
        Session session = null;
        long centerAdmissionId = 0;
        // Notification data is read only when the ACTIVITY_PARAM_0 flag is true. Any exception
        // while building leaves session null but keeps an admission id already read, so a bad
        // resultType still passes the notificationId on.
        if (getIntent().getBooleanExtra(ActivityParam.ACTIVITY_PARAM_0.name(), false)) {
            try {
                centerAdmissionId = getIntent().getLongExtra("notificationId", 0L);

                session = new Session(getIntent().getStringExtra("notificationType"),
                        null,
                        new ExternalCenter(getIntent().getStringExtra("externalCenterId"),
                                getIntent().getStringExtra("nhc")), buildResultData(), buildCreatorInfo());

            } catch (Exception e) {
            }
        }

        // Runs whether or not notification data was read; without it the presenter gets a null
        // session and id 0.
        presenter.attachView(this);
        presenter.setDialogs(this.session);
        presenter.setCachedResult(session, centerAdmissionId);
        presenter.onLoadComplete(isRevalidationRequested());
    }

    private boolean isPlaceholderHospital(FormField hospital) {
        return hospital.getId().equals(noHospitalId);
    }

    private void adjustMinHeight() {
        // Matching the scroll view's height lets the footer fill the visible area.
        binding.footerLayout.setMinHeight(binding.scrollView.getHeight());
    }

    private void onUsernameChanged(String text) {
        // The text passes through StringUtils.localPart and is then lowercased and trimmed, so the
        // presenter never gets case differences or surrounding spaces.
        presenter.setUsername(StringUtils.localPart(text).toLowerCase().trim());
    }

    private void onPasswordChanged(String text) {
        // The password goes to the presenter unchanged.
        presenter.setPassword(text);
    }

    private void onNotNowClicked(View v) {
        presenter.attemptLogin(false);
    }

    private void onLoginClicked(View v) {
        presenter.onCancelClicked();
    }

    private void onHelpClicked(View v) {
        presenter.onStart();
    }

    private void onToggleVisibilityClicked(View v) {
        presenter.toggleExpanded();
    }

    private void moveCursorToEnd() {
        // setSelection with the text length puts the cursor after the last character; a null text
        // is skipped.
        if (binding.emailInput.getText() == null) return;
        binding.emailInput.setSelection(binding.emailInput.getText().length());
    }

    /**
     * Needs the inflated layout to contain action_bar_subtitle; the message is formatted with the
     * app's package name.
     */
    private void setSubtitle() {
        ((TextView) findViewById(R.id.action_bar_subtitle)).setText(String.format(resources.getString(R.string.source_code_message), resources.getPackageName()));
    }

    private void inflateBinding() {
        binding = ScrollFormBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void scheduleMinHeight() {
        // Posted so the height is read after layout; read directly in onCreate, the scroll view
        // would still measure 0.
        binding.footerLayout.post(this::adjustMinHeight);
    }

    private void showHospitals(List<FormField> hospitals) {
        // Each call installs a new adapter, replacing whatever the spinner showed before.
        ArrayAdapter<FormField> hospitalAdapter = new HospitalAdapter(this, hospitals);
        hospitalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.categorySpinner.setAdapter(hospitalAdapter);
    }

    private void bindListeners() {
        addTextWatcher(binding.nameInput, (this::onUsernameChanged));
        addTextWatcher(binding.emailInput, (this::onPasswordChanged));

        // Button wiring: cancelButton calls attemptLogin(false), confirmButton onCancelClicked,
        // closeButton onStart and avatarImage toggleExpanded; the two text fields feed username
        // and password.
        binding.cancelButton.setOnClickListener(this::onNotNowClicked);
        binding.confirmButton.setOnClickListener(this::onLoginClicked);
        binding.categorySpinner.setOnItemSelectedListener(new HospitalSpinnerListener());
        binding.closeButton.setOnClickListener(this::onHelpClicked);
        binding.avatarImage.setOnClickListener(this::onToggleVisibilityClicked);
    }

    @Override
    public void resetAccountView() {
        binding.emailInput.setText("");
    }

    @Override
    public void selectAccountIndex(int matchIdx) {
        binding.categorySpinner.setSelection(matchIdx);
    }

    @Override
    public void clearAccountFields() {
        binding.confirmButton.setEnabled(false);
    }

    @Override
    public void showNoAccount() {
        // The spinner holds one message entry and is disabled; if that placeholder is selected,
        // the listener passes null to the presenter.
        showHospitals(Collections.singletonList(createPlaceholderHospital(R.string.message_not_a_patient)));
        binding.categorySpinner.setEnabled(false);
    }

    @Override
    public void showProgress() {
       binding.cancelButton.setVisibility(View.GONE);
    }

    @Override
    public void clearErrors() {
        binding.nameInput.setEnabled(true);
    }

    @Override
    public void showPinPrompt(DialogFactory.ConfirmToggleListener confirmInfo) {
        // Kept in a field so onTermsAccepted and onDestroy can dismiss it; a later prompt replaces
        // the reference.
        dialog = dialogFactory.createConfirmDialog(confirmInfo);
        dialog.show();
    }

    @Override
    public void onRefreshDone() {
        navigator.openWhiteListRegistration();
    }

    @Override
    public void showEmptyState() {
        navigator.openHome();
    }

    @Override
    public void enableInput() {
        binding.confirmButton.setVisibility(View.GONE);
    }

    @Override
    public void showHint() {
        Toast.makeText(this, R.string.login_activity, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showResult(Session resultId) {
        // The cached result is cleared in the presenter before dispatching.
        presenter.setCachedResult(null, 0L);
        dialogHelper.dispatch(resultId, false, true, false);
    }

    @Override
    public void setAccounts(List<FormField> accounts) {
        showHospitals(accounts);
        binding.categorySpinner.setOnItemSelectedListener(new HospitalSpinnerListener());
        // The listener is set again because showReviewerMode removes it. The spinner is disabled
        // only for exactly one account: 1 account gives disabled, 0 or 3 give enabled.
        binding.categorySpinner.setEnabled(accounts.size() != 1);
    }

    @Override
    public void showNetworkError() {
        showHospitals(Collections.singletonList(createPlaceholderHospital(R.string.message_authentication_offline)));
        binding.categorySpinner.setEnabled(false);
    }

    @Override
    public void clearInputs() {
        binding.cancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoginCanceled() {
        navigator.openNews();
    }

    @Override
    public void expandDetails() {
        binding.avatarImage.setImageDrawable(resources.getDrawable((R.drawable.visibility_on)));
        // HideReturnsTransformationMethod shows the password in plain text, and
        // PasswordTransformationMethod in collapseDetails masks it; the cursor is then put at the
        // end.
        binding.emailInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        moveCursorToEnd();
    }

    @Override
    public void showWelcomeHints() {
        binding.nameInput.setEnabled(false);
    }

    @Override
    public void enableSubmit() {
        binding.cancelButton.setEnabled(true);
    }

    @Override
    public void hideLoginForm() {
        binding.emailLayout.setVisibility(View.GONE);
        binding.avatarImage.setVisibility(View.GONE);
    }

    @Override
    public void collapseDetails() {
        binding.avatarImage.setImageDrawable(resources.getDrawable((R.drawable.visibility_off)));
        binding.emailInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        moveCursorToEnd();
    }

    @Override
    public void onTermsAccepted() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void disableSubmit() {
        binding.cancelButton.setEnabled(false);
    }

    @Override
    public void hideSuggestions() {
        binding.emailLayout.setVisibility(View.VISIBLE);
        binding.avatarImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUsername(String username) {
        binding.nameInput.setText(username);
    }

    @Override
    public boolean isErrorVisible() {
        // True when DeviceChecker reports the device unsupported; a new checker is built on each
        // call.
        final DeviceChecker deviceChecker = new DeviceChecker(this);
        return !deviceChecker.isSupported();
    }

    @Override
    public void hideHints() {
        binding.confirmButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void unlockRequest() {
        binding.closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the push notification screen always opens home, whatever resultCode says.
        if (requestCode == ActivityRequestCode.NOTIFICATION_PUSH_BACK.getCode()) {
            navigator.openHome();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflateBinding must come first because every later step uses binding.
        // handleNotificationIntent comes last, after the views and listeners exist, since it
        // attaches and starts the presenter.
        inflateBinding();
        scheduleMinHeight();
        setupHints();
        setSubtitle();
        bindListeners();
        handleNotificationIntent();
    }

    private void setupHints() {
        // Both inputs get the same hint color, and the status and navigation bars are set to
        // black.
        ColorUtils.setDefaultHintColor(binding.nameInput, resources.dimenToPx(R.color.login_button_color));
        ColorUtils.setDefaultHintColor(binding.emailInput, resources.dimenToPx(R.color.login_button_color));

        ColorUtils.setStatusAndNavigationBarColor(this, resources.dimenToPx(R.color.black));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.attachView(null);
        presenter.setDialogs(null);
        this.session = null;
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, after onCreate has attached the view.
        presenter.onPickAccount();
    }

    @Override
    public void onAccountLoaded() {
        binding.closeButton.setVisibility(View.GONE);
    }

    @Override
    public void showRestoredAccount() {
        binding.confirmButton.setEnabled(true);
    }

    @Override
    public void showReviewerMode() {
        // The listener is removed before the placeholder goes in, so selecting it does not reach
        // the presenter; the spinner keeps its enabled state.
        binding.categorySpinner.setOnItemSelectedListener(null);
        showHospitals(Collections.singletonList(createPlaceholderHospital(R.string.message_stablish_hospital)));
    }

    private FormField createPlaceholderHospital(int labelResId) {
        // The marker goes in as code and the label resource as name, so the spinner shows a
        // message instead of a hospital.
        final FormField hospital = new FormField();
        hospital.setCode(noHospitalId);
        hospital.setName(resources.getString(labelResId));
        return hospital;
    }

    class HospitalSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            FormField hospital = (FormField) parent.getAdapter().getItem(position);
            // A placeholder clears the presenter's hospital with null; any other entry is passed
            // as is.
            if (isPlaceholderHospital(hospital)) {
                presenter.setUser(null);
            } else {
                presenter.setUser(hospital);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    }

    /**
     * Lets addTextWatcher take the onUsernameChanged and onPasswordChanged method references.
     */
    private interface TextChangeCallback {

        void onTextChanged(String text);

    }
}
