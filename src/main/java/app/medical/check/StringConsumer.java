/*
 * Passes each received value, cast to String, to ScribeFormTemplateActivity.closeActivity along
 * with the activity given at construction. A non-String value throws ClassCastException.
 */
package app.medical.check;

import com.zenvemex.iycp.presentation.scribe.ScribeFormTemplateActivity;

import java.util.function.Consumer;

public final /* synthetic */ class StringConsumer
implements Consumer {
    public final /* synthetic */ ScribeFormTemplateActivity activity;

    public /* synthetic */ StringConsumer(ScribeFormTemplateActivity scribeFormTemplateActivity) {
        this.activity = scribeFormTemplateActivity;
    }

    @Override
    public final void accept(Object object) {
        ScribeFormTemplateActivity.closeActivity(this.activity, (String)object);
    }
}
