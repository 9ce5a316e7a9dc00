/*
 * Consumer that adds one radio button to the given RadioItemDialog for each PersonInfo it
 * receives; populate() drives it with forEach.
 */
package app.dialog2;

import app.model.PersonInfo;


import java.util.function.Consumer;

public final class ItemSelectConsumer implements Consumer {
    public final RadioItemDialog dialog;

    public ItemSelectConsumer(RadioItemDialog radioItemDialog) {
        this.dialog = radioItemDialog;
    }

    @Override
    public final void accept(Object obj) {
        RadioItemDialog.addItem(this.dialog, (PersonInfo) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
