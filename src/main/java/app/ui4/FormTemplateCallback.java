/*
 * Single-method callback that is handed a SnpFormTemplatesActivity through onTemplateChosen.
 */
package app.ui4;

import com.zenvemex.iycp.presentation.episode_detail.view.SnpFormTemplatesActivity;

public interface FormTemplateCallback {
    void onTemplateChosen(SnpFormTemplatesActivity item);
}
