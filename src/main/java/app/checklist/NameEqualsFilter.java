package app.checklist;

import Jb.h_2;

import app.model3.ActionResponse;

/**
 * Matches on response text only; the message is not checked, unlike NameFilter.
 */
public class NameEqualsFilter implements h_2 {
    private final String name;

    public NameEqualsFilter(String name) {
        this.name = name;
    }

    @Override
    public boolean a(Object o) {
        return matches((ActionResponse) o);
    }

    public boolean matches(ActionResponse response) {
        // A null response text throws NullPointerException.
        return response.getResponseText().equals(name);
    }
}
