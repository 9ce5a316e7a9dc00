/*
 * Screen where the user enters a phone number to ask for registration. onCreate loads the layout
 * and attaches the injected ActionRunner with a callback that moves the task to the back. It
 * builds the screen helper before bindViews uses it, then hands the injected navigator, the
 * progress view and itself as listener to the presenter. A submit click sends the cleaned number
 * to the presenter, which calls onRegistrationComplete on success.
 */
package com.zenvemex.iycp.presentation.white_list;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvemex.iycp.R;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.login.ActionRunner;
import app.login.ProgressView;
import app.util2.StringUtils;
import app.util3.ColorUtils;

public class AskForRegistrationInWhiteListActivity extends AskForRegistrationActivityBase implements AskForRegistrationPresenter.RegistrationListener {
    /**
     * These fields are package-private so AskForRegistrationMembersInjector can assign them. They
     * are filled during super.onCreate, before the rest of onCreate reads them.
     */
    AskForRegistrationPresenter presenter;
    ActivityNavigatorImpl navigator;
    ProgressView view;
    ActionRunner actionRunner;

    private EditText phoneInput;
    private View submitButton;

    private AndroidEnvironment screenHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_list_send_number);
        setupActionRunner();
        // This must run before bindViews, which reads screenHelper to colour the views.
        createScreenHelper();
        bindViews();
        setClickListeners();
        presenter.attachView(navigator, view, this);
    }

    private void bindViews() {
        phoneInput = findViewById(R.id.phoneInput);
        submitButton = findViewById(R.id.submitButton);

        ColorUtils.setEditTextColor(phoneInput, screenHelper.dimenToPx(R.color.colorTextForeground3));
        ColorUtils.setStatusAndNavigationBarColor(this, screenHelper.dimenToPx(R.color.colorBackgroundPhantom));
    }

    private void setClickListeners() {
        submitButton.setOnClickListener(v -> onSubmitClicked(v));
    }

    private void createScreenHelper() {
        screenHelper = new AndroidEnvironment(this);
    }

    private void setupActionRunner() {
        actionRunner.attach(this, this::finishTask);
    }

    private void onSubmitClicked(View view) {
        // The text is lower-cased before StringUtils.localPart and trimmed after it. If the result
        // is empty, nothing is sent and no message is shown.
        String phone = StringUtils.localPart(phoneInput.getText().toString().toLowerCase()).trim();
        if (!StringUtils.isEmpty(phone)) {
            presenter.register(phone);
        }
    }

    private void finishTask() {
        moveTaskToBack(true);
    }

    @Override
    public void onRegistrationComplete() {
        Toast.makeText(this, R.string.whitelist_registration_complete, Toast.LENGTH_LONG).show();
    }
}
