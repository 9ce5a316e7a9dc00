package episodelist;

import java.util.function.Function;

import app.model3.Referral;

/**
 * Gives the kind of a kept filter entry, which the episode type filter matches against each
 * option's kind.
 */
public class ItemMapper implements Function<Referral, Referral.ItemKind> {
    @Override
    public Referral.ItemKind apply(Referral item) {
        return item.getKind();
    }
}
