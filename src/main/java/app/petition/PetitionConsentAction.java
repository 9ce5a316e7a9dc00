/*
 * Consumer that passes its held list and each received ConsentDocument to
 * PetitionInformedConsentActivity.addGroup; any other argument type throws ClassCastException.
 */
package app.petition;

import com.zenvemex.iycp.presentation.new_petition.view.PetitionInformedConsentActivity;


import java.util.List;
import java.util.function.Consumer;

import app.consent.ConsentDocument;

public final class PetitionConsentAction implements Consumer {
    public final List items;

    public PetitionConsentAction(List items) {
        this.items = items;
    }

    @Override
    public final void accept(Object obj) {
        PetitionInformedConsentActivity.addGroup(items, (ConsentDocument) obj);
    }

    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
