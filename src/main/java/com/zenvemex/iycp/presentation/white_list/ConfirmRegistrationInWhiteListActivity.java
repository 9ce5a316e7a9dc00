/*
 * Screen where the user enters the SMS code that confirms a whitelist registration. onCreate
 * registers a receiver for SMS retriever broadcasts and starts the user-consent flow. When a
 * message arrives, the receiver launches the consent screen through consentLauncher, and an
 * accepted result has the first run of digits copied into the input. A submit click passes the
 * code to the presenter. The presenter was attached with the phone number from the launching
 * intent and calls onConfirmed on success. onDestroy unregisters the receiver.
 */
package com.zenvemex.iycp.presentation.white_list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.zenvemex.iycp.R;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.login.ActionRunner;
import app.login.ProgressView;
import app.util2.ActivityParam;
import app.util2.StringUtils;
import app.util3.ColorUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfirmRegistrationInWhiteListActivity extends ConfirmRegistrationActivityBase implements ConfirmRegistrationPresenter.ConfirmationListener {
    /**
     * An activity result launcher must be registered before the activity reaches STARTED. It is
     * therefore built in a field initializer, not when the broadcast arrives.
     */
    private final ActivityResultLauncher<Intent> consentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onConsentResult(result));
    ConfirmRegistrationPresenter presenter;
    ActivityNavigatorImpl navigator;
    ProgressView view;
    ActionRunner actionRunner;
    private EditText codeInput;
    private View submitButton;
    private AndroidEnvironment screenHelper;
    private SmsBroadcastReceiver smsReceiver;

    private void onConsentResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK. A denied consent or missing data leaves the input as it was.
        if (-1 == result.getResultCode() && result.getData() != null) {
            String smsMessage = result.getData().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            String code = extractCode(smsMessage);
            // When the message has no digits, extractCode returns null and the input is cleared.
            codeInput.setText(code);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_list_get_sms);
        setupActionRunner();
        initServices();
        bindViews();
        setClickListeners();
        startPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with registerSmsReceiver, called from onCreate.
        unregisterReceiver(smsReceiver);
    }

    private void startPresenter() {
        // The phone number is read from the intent extra keyed by the name of
        // ActivityParam.ACTIVITY_PARAM_1. If that extra is missing, the presenter gets null.
        String phoneNumber = getIntent().getStringExtra(ActivityParam.ACTIVITY_PARAM_1.name());
        presenter.attach(phoneNumber, navigator, view, this);
    }

    // First run of digits in the message
    private String extractCode(String message) {
        Matcher matcher = Pattern.compile("\\d+").matcher(message);
        // find stops at the first match, so "Code 4821, valid 5 min" yields "4821".
        return matcher.find() ? matcher.group() : null;
    }

    private void bindViews() {
        // The code field uses the phoneInput id from this screen's layout.
        codeInput = findViewById(R.id.phoneInput);
        submitButton = findViewById(R.id.submitButton);

        ColorUtils.setEditTextColor(codeInput, screenHelper.dimenToPx(R.color.colorTextForeground3));
        ColorUtils.setStatusAndNavigationBarColor(this, screenHelper.dimenToPx(R.color.colorBackgroundPhantom));
    }

    private void setClickListeners() {
        submitButton.setOnClickListener(v -> onSubmitClicked(v));
    }

    /**
     * This must run before bindViews, which reads screenHelper to colour the views.
     */
    private void initServices() {
        screenHelper = new AndroidEnvironment(this);
        registerSmsReceiver();
    }

    private void setupActionRunner() {
        actionRunner.attach(this, this::finishTask);
    }

    private void registerSmsReceiver() {
        smsReceiver = new SmsBroadcastReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);

        // From API 33 the overload with an export flag is used; older versions use the one without
        // it. In both, SEND_PERMISSION limits which senders can deliver the broadcast.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }

        SmsRetrieverClient client = SmsRetriever.getClient(this);
        // A null sender lets a message from any number start the consent prompt.
        client.startSmsUserConsent(null);
    }

    private void onSubmitClicked(View view) {
        // Unlike the phone screen, the code is sent as typed, with no trimming.
        String code = codeInput.getText().toString();
        if (!StringUtils.isEmpty(code)) {
            presenter.submitCode(code);
        }
    }

    private void finishTask() {
        moveTaskToBack(true);
    }

    @Override
    public void onConfirmed() {
        Toast.makeText(this, R.string.whitelist_registration_confirmation_complete, Toast.LENGTH_LONG).show();
    }

    // Launches the SMS user consent screen when the retriever broadcast arrives
    private class SmsBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            // Only the consent intent is read from the broadcast. A broadcast without one is
            // ignored.
            Intent consentIntent = intent.getParcelableExtra(SmsRetriever.EXTRA_CONSENT_INTENT);
            if (consentIntent != null) {
                // Launching through the registered launcher sends the result to onConsentResult.
                consentLauncher.launch(consentIntent);
            }
        }
    }
}
