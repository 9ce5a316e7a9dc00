/*
 * Predicate that is true for a node whose field code equals the target's; it delegates to
 * ScribeFormRepository.matchesCode.
 */
package app.scribe;

import app.model3.TabNode;

import java.util.function.Predicate;

public final class FormulaMatchPredicate implements Predicate<TabNode> {
    public final TabNode target;

    public FormulaMatchPredicate(TabNode target) {
        this.target = target;
    }

    @Override
    public final boolean test(TabNode node) {
        return ScribeFormRepository.matchesCode(target, node);
    }
}
