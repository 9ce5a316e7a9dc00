/*
 * Consumer that refreshes the active form of a TemplateListController passed as Object; any other
 * type fails the cast.
 */
package app.form.adapter;


import java.util.function.Consumer;

public final class ListRefreshConsumer implements Consumer {
    @Override
    public final void accept(Object object) {
        ((TemplateListController) object).refreshActiveForm();
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
