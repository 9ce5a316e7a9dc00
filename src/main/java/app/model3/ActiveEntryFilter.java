/*
 * Predicate that accepts consent entries whose state is not none, by delegating to
 * Petition.isActiveEntry.
 */
package app.model3;

import app.consent.ConsentEntry;

import java.util.function.Predicate;

public final class ActiveEntryFilter implements Predicate<ConsentEntry> {
    @Override
    public final boolean test(ConsentEntry consentEntry) {
        return Petition.isActiveEntry(consentEntry);
    }
}
