package app.form.schedule;

import java.util.function.Function;

import app.model2.BookRecord;

/**
 * Method reference helper to map BookRecord to its index.
 */
@SuppressWarnings({"squid:S1604"})
public final class BookMapper implements Function<BookRecord, Integer> {

    @Override
    public final Integer apply(BookRecord record) {
        return record.getIndex();
    }

}
