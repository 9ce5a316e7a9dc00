/*
 * Consumer that checks each RadioButton it receives; RadioItemDialog.restoreSelection applies it
 * to the matched button.
 */
package app.dialog2;

import android.widget.RadioButton;


import java.util.function.Consumer;

public final class RadioCheckConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        RadioItemDialog.check((RadioButton) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
