/*
 * Consumer that passes its two held lists and each received ConsentSection to
 * PetitionInformedConsentActivity.addSectionWithItems.
 */
package app.petition;

import com.zenvemex.iycp.presentation.new_petition.view.PetitionInformedConsentActivity;


import java.util.List;
import java.util.function.Consumer;

import app.consent.ConsentSection;

public final class PetitionSelectionAction
        implements Consumer {
    public final List first;
    public final List second;

    /**
     * The constructor's first argument is stored in first, so accept passes it as the first list.
     */
    public PetitionSelectionAction(List second, List first) {
        this.first = second;
        this.second = first;
    }

    @Override
    public final void accept(Object obj) {
        // Any argument that is not a ConsentSection throws ClassCastException.
        PetitionInformedConsentActivity.addSectionWithItems(first,
                second, (ConsentSection) obj);
    }

    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
