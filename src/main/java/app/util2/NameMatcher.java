/*
 * Matcher that accepts an Option whose getValue equals the stored name exactly; matches casts its
 * argument to Option, so any other type throws ClassCastException.
 */
package app.util2;

import app.common.Matcher;

import app.model3.Option;

public class NameMatcher implements Matcher {
    private final String name;

    public NameMatcher(String name) {
        this.name = name;
    }

    @Override
    public boolean matches(Object potential) {
        return matchesName((Option) potential);
    }

    public boolean matchesName(Option potential) {
        return potential.getValue().equals(name);
    }
}
