/*
 * Launches the scribe medical report screen for a result and reads back the string arguments the
 * current screen was started with. openMedicalReport hands five strings and an optional
 * destination to the inherited navigator under the SCRIBE_REPORT request code. Each getArgumentN
 * method reloads the inherited arguments list from the intent stored by setIntent, so setIntent
 * has to be called before any getter.
 */
package app.medical.check;

import android.content.Intent;

import app.ui2.ActivityDestination;
import app.ui2.ActivityRequestCode;
import app.ui2.Navigator;

import com.zenvemex.iycp.presentation.scribe.ScribeMedicalReportActivity;

import conversation.adapters.IntentArgumentsHolder;

public class MedicalReportNavigator extends IntentArgumentsHolder {

    /**
     * Null until setIntent runs. Every getter passes it to loadArguments again.
     */
    private Intent intent;

    public MedicalReportNavigator(Navigator appNavigator) {
        super(appNavigator);
    }

    /**
     * This getter and its siblings reload on each call instead of caching. The cast throws
     * ClassCastException if the element at that index is not a String.
     */
    public String getArgument2() {
        this.loadArguments(this.intent);

        return (String) this.arguments.get(2);
    }

    public String getArgument0() {
        this.loadArguments(this.intent);

        return (String) this.arguments.get(0);
    }

    public String getArgument3() {
        this.loadArguments(this.intent);

        return (String) this.arguments.get(3);
    }

    public String getArgument4() {
        this.loadArguments(this.intent);

        return (String) this.arguments.get(4);
    }

    public void openMedicalReport(String field,
                                  String customerName,
                                  String formCode,
                                  String section,
                                  String dateTime,
                                  ActivityDestination activityDestination) {
        // The destination is passed as its ordinal, or as null when absent, so the receiving
        // screen gets an Integer rather than the enum constant.
        this.navigator.navigateForResult(
              ScribeMedicalReportActivity.class,
                ActivityRequestCode.SCRIBE_REPORT.getCode(),
                field,
                customerName,
                formCode,
                section,
                dateTime,
                activityDestination == null ? null : activityDestination.ordinal());
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public String getArgument1() {
        this.loadArguments(this.intent);

        return (String) this.arguments.get(1);
    }
}
