/*
 * Predicate matching an ActionResponse whose response text equals name and whose message is not
 * empty by StringUtils.isEmpty; a null response text throws NullPointerException.
 */
package app.checklist;

import java.util.function.Predicate;

import app.model3.ActionResponse;

import app.util2.StringUtils;

public class NameFilter implements Predicate {
    private final String name;

    public NameFilter(String name) {
        this.name = name;
    }

    @Override
    public boolean test(Object o) {
        return matches((ActionResponse) o);
    }

    public boolean matches(ActionResponse response) {
        return response.getResponseText().equals(name) && !StringUtils.isEmpty(response.getMessage());
    }
}
