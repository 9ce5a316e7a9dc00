package com.zenvemex.iycp.presentation.intercosultation_detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.zenvemex.iycp.R;

import app.android.ActivityNavigatorImpl;
import app.model3.CareRecord;
import app.model3.FormField;
import app.model3.LoginInfo;
import app.model3.ErrorInfo;
import app.ui2.ActivityRequestCode;
import app.usecase.PartialResultLoader;
import app.util2.ActivityParam;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Read-only view of one interconsultation; its button opens the response screen, and an answered
 * interconsultation closes this one with RESULT_OK. InterconsultationDetailInjector fills the
 * fields once a context exists.
 */
public class InterconsultationDetailActivity extends AppCompatActivity implements PartialResultLoader.PartialResultCallback {

    PartialResultLoader loader;

    ActivityNavigatorImpl navigator;

    private TextView subject;
    private TextView description;

    public InterconsultationDetailActivity() {
        addOnContextAvailableListener(context -> ((InterconsultationDetailInjector)
                new ActivityComponentManager(this).generatedComponent()).inject(this));
    }

    public static void launch(ActivityResultLauncher launcher, Context context, String consultId, String consultParam) {
        Intent intent = new Intent(context, InterconsultationDetailActivity.class);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), consultId);
        intent.putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), consultParam);
        launcher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interconsultation_detail);
        subject = findViewById(R.id.detail_subject);
        description = findViewById(R.id.detail_description);
        String consultId = getIntent().getStringExtra(ActivityParam.ACTIVITY_PARAM_1.name());
        String consultParam = getIntent().getStringExtra(ActivityParam.ACTIVITY_PARAM_2.name());
        // The list passes the interconsultation's id and its center; the loader and the response
        // screen take the center first.
        findViewById(R.id.detail_respond).setOnClickListener(v -> navigator.onConnectionFailed(consultParam, consultId));
        loader.loadPartial(consultParam, consultId, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityRequestCode.INTERCONSULTATION_ANSWERED.getCode() && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPartialResult(FormField formField, CareRecord record, LoginInfo loginInfo) {
        subject.setText(record.getNotes());
        description.setText(record.getDescription());
    }

    @Override
    public void onWarning(String warning) {
        description.setText(warning);
    }

    @Override
    public void onError(ErrorInfo error) {
        description.setText(R.string.error_secondary_network);
    }
}
