/*
 * Fallback consumer that casts each value to String and forwards it to SaveDeleteDialog.onResult.
 */
package ui.dialog;

import java.util.function.Consumer;

public final class DefaultConsumer implements Consumer {

    @Override
    public final void accept(Object obj) {
        SaveDeleteDialog.onResult((String) obj);
    }
}
