/*
 * Callback type that acts on a given ScribeFormTemplateActivity instance.
 */
package app.medical.check;

import com.zenvemex.iycp.presentation.scribe.ScribeFormTemplateActivity;

public interface TemplateActivityHandler {
    void handle(ScribeFormTemplateActivity instance);
}
