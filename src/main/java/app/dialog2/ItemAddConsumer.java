/*
 * Consumer that adds one radio button to the given RadioOptionDialog for each Image2 it receives;
 * populate() drives it with forEach.
 */
package app.dialog2;

import app.model.Image2;


import java.util.function.Consumer;

public final class ItemAddConsumer implements Consumer {
    public final RadioOptionDialog dialog;

    public ItemAddConsumer(RadioOptionDialog radioOptionDialog) {
        this.dialog = radioOptionDialog;
    }

    @Override
    public final void accept(Object obj) {
        RadioOptionDialog.addItem(this.dialog, (Image2) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
