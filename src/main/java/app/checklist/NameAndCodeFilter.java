/*
 * Predicate matching an ActionResponse whose response text equals name and whose message equals
 * code, using Objects.equals so null matches only null; test casts its argument to ActionResponse.
 */
package app.checklist;

import java.util.function.Predicate;

import app.model3.ActionResponse;

import java.util.Objects;

public class NameAndCodeFilter implements Predicate {
    private final String name;
    private final String code;

    public NameAndCodeFilter(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public boolean test(Object o) {
        return matches((ActionResponse) o);
    }

    public boolean matches(ActionResponse response) {
        return Objects.equals(response.getResponseText(), name) && Objects.equals(response.getMessage(), code);
    }
}
