/*
 * Consumer that checks each RadioButton it receives; RadioOptionDialog.restoreSelection applies it
 * to the matched button.
 */
package app.dialog2;

import android.widget.RadioButton;


import java.util.function.Consumer;

public final class RadioCheckedConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        RadioOptionDialog.check((RadioButton) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
