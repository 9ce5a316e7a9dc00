/*
 * A Consumer bound to a fixed source and target list. Each accepted item is cast to Option, so any
 * other type throws ClassCastException. The item is then passed with both lists to
 * ClinicalRecord.collectMatching.
 */
package app.model3;


import java.util.List;
import java.util.function.Consumer;

public final class ItemAdder implements Consumer {
    public final List source;
    public final List target;

    public ItemAdder(List source, List target) {
        this.source = source;
        this.target = target;
    }


    @Override
    public final void accept(Object item) {
        ClinicalRecord.collectMatching(this.source, this.target, (Option) item);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
