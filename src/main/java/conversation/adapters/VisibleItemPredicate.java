package conversation.adapters;

import app.model3.ConversationMessage;


import java.util.function.Predicate;

/**
 * Raw predicate that passes a conversation message when the owning adapter does not list it as
 * hidden. It backs the visible-item filter in the adapter's bulk update, where it is evaluated
 * before the hidden list is replaced.
 */
public final class VisibleItemPredicate implements Predicate {
    public final ConversationAdapter adapter;

    public VisibleItemPredicate(ConversationAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The default combinators delegate to the java helper implementations.
     */
    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The adapter checks membership in its hidden list with contains, so this relies on
        // ConversationMessage equals; a non-message element throws on the cast.
        return ConversationAdapter.isVisibleItem(this.adapter, (ConversationMessage) obj);
    }
}
