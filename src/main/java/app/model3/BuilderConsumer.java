/*
 * Adapts report building to a raw Consumer. Each accepted element is cast to TreatmentType and
 * passed, with the shared builder and resource provider, to ShiftReport.appendItem, so an element
 * of any other type throws ClassCastException.
 */
package app.model3;

import app.events.ResourceProvider;

import java.util.function.Consumer;

public final class BuilderConsumer implements Consumer {
    public final StringBuilder builder;
    public final ResourceProvider resourceProvider;

    public BuilderConsumer(StringBuilder builder, ResourceProvider resourceProvider) {
        this.builder = builder;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public final void accept(Object obj) {
        ShiftReport.appendItem(this.builder, this.resourceProvider, (TreatmentType) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
