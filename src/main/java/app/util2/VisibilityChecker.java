/*
 * Decides whether an Encounter is shown, from its type, the online setting in SettingsRepository
 * and whether Petition.hasText finds text in it.
 */
package app.util2;

import app.model3.Encounter;
import app.model3.ExternalConsultation;
import app.model3.Petition;
import app.repository.SettingsRepository;

public class VisibilityChecker {
    private final SettingsRepository settings;

    public VisibilityChecker(final SettingsRepository settings) {
        this.settings = settings;
    }

    public boolean shouldShow(final Encounter appointment) {
        final boolean hasOnlineAccess = (appointment instanceof ExternalConsultation
                || settings.isOnline());
        final boolean hasText = Petition.hasText(appointment);
        // Shown when the encounter is an ExternalConsultation, the settings report online, or it
        // has no text; only an offline, non-external encounter with text is hidden.
        return hasOnlineAccess || !hasText;
    }
}
