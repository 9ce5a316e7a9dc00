/*
 * Consumer that calls refreshAll on a SectionBuilder passed as Object; any other type fails the
 * cast.
 */
package app.form.adapter;


import java.util.function.Consumer;

public final class TemplateBindConsumer implements Consumer {
    @Override
    public final void accept(Object object) {
        ((SectionBuilder) object).refreshAll();
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
