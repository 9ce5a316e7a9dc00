package app.checklist;

import Jb.h_2;

import app.model3.ActionResponse;

import app.util2.StringUtils;

/**
 * Matches ActionResponse entries whose response text equals the name and whose message is
 * non-empty.
 */
public class NameFilter implements h_2 {
    private final String name;

    public NameFilter(String name) {
        this.name = name;
    }

    @Override
    public boolean a(Object o) {
        // Any argument that is not an ActionResponse throws ClassCastException.
        return matches((ActionResponse) o);
    }

    public boolean matches(ActionResponse response) {
        // A null response text throws NullPointerException instead of failing the match.
        return response.getResponseText().equals(name) && !StringUtils.isEmpty(response.getMessage());
    }
}
