/*
 * Single-method callback that is handed a PetitionInformedConsentActivity instance to act on.
 */
package app.petition;

import com.zenvemex.iycp.presentation.new_petition.view.PetitionInformedConsentActivity;

public interface InformedConsentCallback {

    void onInformedConsent(PetitionInformedConsentActivity activity);
}
