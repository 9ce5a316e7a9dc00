/*
 * Casts each element to Item and marks it validated through CartPresenter.selectItem, for use with
 * forEach.
 */
package app.cart2;

import java.util.function.Consumer;

import app.model.Item;

public final class SelectItemConsumer implements Consumer {

    @Override
    public final void accept(Object item) {
        CartPresenter.selectItem((Item) item);
    }
}
