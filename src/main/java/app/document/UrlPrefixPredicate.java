package app.document;

import java.util.function.Predicate;

/**
 * Matches the address prefixes that the given address starts with.
 */
public class UrlPrefixPredicate implements Predicate<String> {

    private final String address;

    public UrlPrefixPredicate(String address) {
        this.address = address;
    }

    @Override
    public boolean test(String prefix) {
        return address.startsWith(prefix);
    }
}
