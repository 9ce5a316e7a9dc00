/*
 * Consumer adapter for List.forEach: each element is cast to SelectOption and handed to the
 * loader's filter, which adds it to target when its label contains the filter text.
 */
package app.util2;


import java.util.List;
import java.util.function.Consumer;

import app.model3.SelectOption;

public final class FilterConsumer implements Consumer {
    public final FormDataSource.CachedListLoader filter;
    public final List target;

    public FilterConsumer(FormDataSource.CachedListLoader filter, List target) {
        this.filter = filter;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        FormDataSource.CachedListLoader.addFiltered(this.filter, this.target, (SelectOption) object);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
