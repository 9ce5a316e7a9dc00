/*
 * Callback that hands a ConsentSigningActivity to its implementer once signing is ready.
 */
package app.security;

import com.zenvemex.iycp.presentation.consent_signing.ConsentSigningActivity;

public interface ConsentSigningCallback {
    void onConsentSigningReady(ConsentSigningActivity view);
}
