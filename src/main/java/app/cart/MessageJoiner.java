/*
 * Reduction step for joinAllMessages: joins with ". " once the running result is no longer empty.
 */
package app.cart;

import java.util.function.BinaryOperator;

public final class MessageJoiner implements BinaryOperator<String> {

    @Override
    public final String apply(String t, String u) {
        return CartSelectionController.joinTwoMessages(t, u);
    }
}
