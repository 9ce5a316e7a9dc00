/*
 * Static checks on person infos and items, used by the selection predicates and filters.
 */
package imputation.ui;

import java.util.List;
import java.util.stream.Collectors;

import app.model.Item;
import app.model.PersonInfo;

public abstract class SelectionUtils {

    public static boolean hasArticles(final PersonInfo pInfo) {
        return checkArticles(pInfo);
    }

    public static boolean hasQuantity(final Item item) {
        // Needs a unit and a non-zero amount: a unit with amount 0 gives false, and a null amount
        // short-circuits before the comparison.
        return item.getUnit() != null && item.getAmount() != null && item.getAmount() != 0;
    }

    public static boolean isProtected(final Item item) {
        // The constant is on the left of equals, so a null family code gives false.
        return "PROT01".equals(item.getFamilyCode());
    }

    private static boolean checkArticles(final PersonInfo pInfo) {
        return pInfo.getArticles() != null && !pInfo.getArticles().isEmpty();
    }

    /**
     * A null or empty list gives false; otherwise the result is true when at least one entry has a
     * non-empty article list.
     */
    public static boolean anyHasArticles(final List<PersonInfo> pInfos) {
        if (pInfos == null || pInfos.isEmpty()) {
            return false;
        }
        boolean result = !pInfos.stream().filter(p -> SelectionUtils.hasArticles(p)).collect(Collectors.toList()).isEmpty();
        return result;
    }

}
