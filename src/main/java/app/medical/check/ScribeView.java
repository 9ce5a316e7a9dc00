/*
 * Operations presenters need from the host activity: setting the two button listeners, closing,
 * and showing four detail messages.
 */
package app.medical.check;

import android.view.View;

import app.mapper.FormDraft;

public interface ScribeView {
    FormDraft getPresenter();

    void setButtonListener(View.OnClickListener listener);

    void setSecondaryListener(View.OnClickListener listener);

    void close();

    void showDetails(String firstMessage, String secondMessage, String thirdMessage, String fourthMessage);
}
