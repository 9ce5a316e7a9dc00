/*
 * Turns an activity result into a ScribeResult. The launch input is already a complete Intent and
 * is returned unchanged.
 */
package app.medical.check;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import app.util2.ActivityParam;

public class ScribeResultContract
extends ActivityResultContract<Intent, ScribeResult> {

    /**
     * The summary flag is read for any result code, while the refresh flag is read only for
     * RESULT_OK. A null intent leaves both false. For example, RESULT_CANCELED with the summary
     * extra true gives ok=false, summary=true and refresh=false.
     */
    @Override
    public ScribeResult parseResult(int resultCode, Intent intent) {
        ScribeResult result = new ScribeResult(resultCode == Activity.RESULT_OK);
        boolean summaryRequested = intent != null && intent.getBooleanExtra(
                ActivityParam.ACTIVITY_PARAM_2.name(),
                false);
        result.setSummaryRequested(summaryRequested);

        if (resultCode == Activity.RESULT_OK) {
            boolean refreshRequired = intent != null && intent.getBooleanExtra(
                    ActivityParam.ACTIVITY_PARAM_3.name(),
                    false);
            result.setRefreshRequired(refreshRequired);
        }

        return result;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }
}
