/*
 * Predicate matching an ActionResponse whose response text equals name; test casts its argument,
 * and a null response text throws NullPointerException.
 */
package app.checklist;

import java.util.function.Predicate;

import app.model3.ActionResponse;

public class NameEqualsFilter implements Predicate {
    private final String name;

    public NameEqualsFilter(String name) {
        this.name = name;
    }

    @Override
    public boolean test(Object o) {
        return matches((ActionResponse) o);
    }

    public boolean matches(ActionResponse response) {
        return response.getResponseText().equals(name);
    }
}
