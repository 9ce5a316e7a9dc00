/*
 * Consumer that adds one grid button to the given ButtonGridDialog for each PriceEdit it receives;
 * populate() drives it with forEach.
 */
package app.dialog2;

import app.model.PriceEdit;


import java.util.function.Consumer;

public final class ItemButtonConsumer implements Consumer {
    public final ButtonGridDialog dialog;

    public ItemButtonConsumer(ButtonGridDialog buttonGridDialog) {
        this.dialog = buttonGridDialog;
    }

    @Override
    public final void accept(Object obj) {
        ButtonGridDialog.addButtonFor(this.dialog, (PriceEdit) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
