/*
 * Matcher that accepts an Option whose value equals the fixed name exactly. An Option with a null
 * value throws NullPointerException.
 */
package app.cart;

import app.common.Matcher;

import app.model3.Option;

public class NameMatchFilter implements Matcher<Option> {
    private final String name;

    public NameMatchFilter(String name) {
        this.name = name;
    }

    @Override
    public boolean matches(Option item) {
        return matchesName(item);
    }

    public boolean matchesName(Option option) {
        return option.getValue().equals(name);
    }
}
