package app.cart;

import java.util.function.Function;
import java.util.stream.Stream;

import app.consent.ConsentDocument;

public final class ItemStreamFunction implements Function<ConsentDocument, Stream<ConsentDocument.ConsentOption>> {

    @Override
    public final Stream<ConsentDocument.ConsentOption> apply(ConsentDocument document) {
        return NewPetitionPresenter.optionsOf(document);
    }
}
