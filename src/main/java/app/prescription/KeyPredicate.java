package app.prescription;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Raw Predicate over preference entries: passes those whose key contains partialKey.
 */
public final class KeyPredicate implements Predicate {
    public final String partialKey;

    public KeyPredicate(String partialKey) {
        this.partialKey = partialKey;
    }

    @Override
    public final boolean test(Object obj) {
        String key = (String) ((Map.Entry) obj).getKey();
        return key != null && key.contains(partialKey);
    }
}
