/*
 * Consumer that calls refresh on a FieldView passed as Object; any other type fails the cast.
 */
package app.form.adapter;


import java.util.function.Consumer;

public final class SectionCloseConsumer implements Consumer {
    @Override
    public final void accept(Object object) {
        ((FieldView) object).refresh();
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
