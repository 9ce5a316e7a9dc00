/*
 * Starts the auto-text screen for a result, sending a form field wrapped in an ItemParcel plus a
 * text value. It then reads both back from the returned intent through the positional argument
 * list inherited from IntentArgumentsHolder: slot 0 holds the parcel and slot 1 holds the text.
 */
package conversation.adapters;

import app.ui2.Navigator;

import android.content.Intent;

import com.zenvemex.iycp.presentation.conversation.view.AutoTextActivity;

import app.model3.FormField;
import app.model3.ItemParcel;

import androidx.activity.result.ActivityResultLauncher;

public class AutoTextActivityLauncher extends IntentArgumentsHolder {
    private ActivityResultLauncher launcher;

    public AutoTextActivityLauncher(Navigator navigator) {
        super(navigator);
    }

    public AutoTextActivityLauncher(Navigator navigator, ActivityResultLauncher activityResultLauncher) {
        super(navigator);
        this.launcher = activityResultLauncher;
    }

    public void launch(FormField field, String autoText) {
        // Only the two-argument constructor sets the launcher, so an instance built with the
        // navigator alone fails here instead of launching.
        if (this.launcher == null) {
            throw new RuntimeException("ActivityResultLauncher<Intent> is null, make sure to set it up using constructor");
        }
        this.navigator.navigateWithCallback(this.launcher, AutoTextActivity.class,
                new ItemParcel(field), autoText);
    }

    public FormField getResult(Intent intent) {
        // getResult must run before getExtraText, because getExtraText reads the cached list
        // without loading it. The list is cached from the first intent, so later intents are not
        // read by this instance.
        loadArguments(intent);
        ItemParcel itemParcel = (ItemParcel) this.arguments.get(0);
        return itemParcel.getItem();
    }

    public String getExtraText() {
        return (String) this.arguments.get(1);
    }
}
