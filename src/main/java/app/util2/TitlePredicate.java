/*
 * Matcher that accepts ActionResponse objects whose response text equals the stored title,
 * ignoring case. The TabNode constructor uses the node's question id as the title.
 */
package app.util2;

import app.common.Matcher;

import app.model3.ActionResponse;
import app.model3.TabNode;

public class TitlePredicate implements Matcher {
    private final String title;

    public TitlePredicate(TabNode node) {
        this.title = node.getQuestion().getId();
    }

    public TitlePredicate(String title) {
        this.title = title;
    }

    @Override
    public boolean matches(Object object) {
        return this.matchesTitle((ActionResponse) object);
    }

    public boolean matchesTitle(ActionResponse t) {
        return t.getResponseText().equalsIgnoreCase(this.title);
    }
}
