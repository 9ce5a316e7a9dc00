package app.sync;

import app.model.Article;
import app.model.Item;
import app.model2.ArticleInfo;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public abstract class ItemUtils {

    /**
     * True when at least one child has a null or positive amount. Example: amounts 0 and 3 keep 1
     * of 2 children, so the result is true. Amounts 0 and -1 keep 2 of 2, so it is false.
     */
    private static boolean anyNonPositiveAmount(List<Item> children) {
        return children.stream().filter(new NonPositiveAmountPredicate()).collect(Collectors.toList()).size() != children.size();
    }

    /**
     * The threshold is 10 without an article; otherwise it is the first number in the article's
     * limit text. An empty list also gives true.
     */
    public static boolean noneExceedThreshold(List<Item> children, ArticleInfo article) {
        int threshold = 10;
        if (article != null) {
            threshold = parseLimit(article.getLimit());
        }
        List<Item> exceed = children.stream()
                .filter(new ExceedsThresholdPredicate(threshold)).collect(Collectors.toList());
        return exceed.isEmpty();
    }

    /**
     * Multi-price items are checked together with their children, and other items are checked
     * alone. The result is a message id, or null when nothing is wrong.
     */
    public static Integer resolveMessage(Item item, List<ArticleInfo> prices) {
        if (item.isMultiPrice()) {
            return messageForArticle(item, prices);
        } else {
            return statusMessage(item);
        }
    }

    public static boolean isAboveThreshold(int threshold, Item item) {
        return checkThreshold(threshold, item);
    }

    public static void applyValue(ArticleInfo article, Item item) {
        assignValue(article, item);
    }

    public static boolean isNonPositiveAmount(Item item) {
        return checkNonPositiveAmount(item);
    }

    public static boolean hasChildren(Item item) {
        return checkHasChildren(item);
    }

    public static boolean isSameIdentifier(Item item, Item item2) {
        return hasSameIdentifier(item, item2);
    }

    public static boolean isSameParent(Item i2, Item i1) {
        return matchesParentId(i2, i1);
    }

    public static boolean matchesCode(String code, ArticleInfo prices) {
        return equalsCode(code, prices);
    }

    public static Stream<Item> streamChildren(Item item) {
        return childStream(item);
    }

    /**
     * Updates whether the item exceeds the limit of the given price article.
     * @param priceArticle information about the price article
     * @param item item to recalculate
     */
    public static void recalculate(ArticleInfo priceArticle, Item item) {
        assignValueCopy(priceArticle, item);
    }

    /**
     * Sets the given children on the first item with the same identifier.
     * @param item item whose identifier is looked up
     * @param items items to search
     * @param children children to set
     * @return the matching item or null
     */
    public static Item attachChildren(Item item, List<Item> items, List<Item> children) {
        // Candidates with a null identifier are skipped. An item with a null identifier finds no
        // match, so the method returns null.
        Item match = items.stream()
                .filter(new SameIdentifierPredicate(item))
                .findFirst().orElse(null);
        if (match != null) {
            match.setChildren(children);
        }
        return match;
    }

    /**
     * Only items with a non-empty children list reach flatMap. Each streamed element then has its
     * exceeds-limit flag set against selected, using a threshold of 10 when selected is null.
     */
    public static void applyArticleToChildren(List<Item> items, ArticleInfo selected) {
        items.stream()
                .filter(new HasChildrenPredicate())
                .flatMap(new PickerAdapter())
                .forEach(new ApplyPriceConsumer(selected));
    }

    /**
     * Recalculates values for children of a parent item
     * @param parent parent item
     * @param selectedPrices selected prices
     */
    public static void recalculateChildren(Item parent, ArticleInfo selectedPrices) {
        // A null parent or a null children list leaves nothing to recalculate.
        if (parent != null && parent.getChildren() != null) {
            parent.getChildren().forEach(new RecalculateConsumer(selectedPrices));
        }
    }

    /**
     * Items found as children are taken out of the original collection
     * and placed as children list of their parent.
     * @param items prescription items
     */
    public static void splitChildren(List<Item> items) {
        // Children are collected and removed after the loop, because removing from items while
        // iterating over it would throw ConcurrentModificationException, so items must be mutable.
        // Example: A (id 1), with B and C (parent 1), gives A the children [B, C] and leaves items
        // as [A]. A grandchild stays under its own parent and is also removed from the top level.
        // Items without children get null, not an empty list.
        List<Item> children = new ArrayList<>();
        for (Item item : items) {
            List<Item> set = items.stream()
                    .filter(new MatchParentPredicate(item))
                    .collect(Collectors.toList());
            if (set.isEmpty()) {
                item.setChildren(null);
            } else {
                item.setChildren(set);
                children.addAll(set);
            }
        }
        items.removeAll(children);
    }

    public static Item createItem(Article article, String code) {
        final Item item = new Item();
        // New items start with 1.0 as unit price, price value and total value. They are
        // unselected, not deleted and have no source id. The number, description and link blocks
        // are copied only when the article has them.
        final Double defaultAmount = 1.0;
        item.setEpisodeCode(code);
        item.setArticleName(article.getName());
        item.setUnit(article.getUnit());
        item.setSourceId(null);
        item.setUnitPrice(defaultAmount);
        item.setPriceValue(defaultAmount);
        item.setTotalValue(defaultAmount);
        item.setChildren(null);
        item.setSelected(false);
        item.setArticleId(article.getId());
        item.setDeleted(false);
        item.setPrice(article.getPrice());
        item.setDescription(article.getDescription());
        item.setOrder(article.getOrder());
        copyNumberFields(item, article);
        copyDescriptionFields(item, article);
        copyLinkFields(item, article);
        return item;
    }

    // Only an item without a reason can exceed: amount times unit price above the threshold.
    public static boolean exceedsThreshold(Item item, int threshold) {
        // The amount is unboxed here, so it must be non-null when the reason is empty. Example:
        // amount 3, price 4.0 and threshold 10 give 12 > 10, so the item exceeds. Amount 2.5
        // gives exactly 10, which does not exceed.
        return (item.getReason() == null || item.getReason().isEmpty())
                && item.getAmount() * item.getPrice() > threshold;
    }

    public static boolean exceedsArticleLimit(Item item, ArticleInfo priceArticle) {
        // The threshold is 10 when there is no price article.
        int threshold = 10;
        if (priceArticle != null) {
            threshold = parseLimit(priceArticle.getLimit());
        }
        return exceedsThreshold(item, threshold);
    }

    public static boolean exceedsThresholdForList(Item i, List<ArticleInfo> prices) {
        // Uses the article coded VALUE_PRICES_ARTICLE. A null list or no matching article falls
        // back to a threshold of 10.
        return exceedsArticleLimit(i, findArticle(prices, "VALUE_PRICES_ARTICLE"));
    }

    // First number in the text, 10 when there is none.
    private static Integer parseLimit(String limit) {
        // Only digits are matched, so "up to 25" gives 25, "2.5" gives 2 and "-5" gives 5. A null
        // limit throws NullPointerException, and a digit run beyond int range throws
        // NumberFormatException.
        Matcher m = Pattern.compile("\\d+").matcher(limit);
        if (m.find()) {
            return Integer.parseInt(m.group());
        }
        return 10;
    }

    public static ArticleInfo findArticle(List<ArticleInfo> prices, String code) {
        // Returns null for a null list or when no article has the code. An article with a null
        // code throws NullPointerException in the filter.
        return prices != null ? prices.stream().filter(new MatchCodePredicate(code)).findFirst().orElse(null) : null;
    }

    private static boolean matchesParentId(Item i2, Item i1) {
        return i1.getNewKitParentLineId() != null && i1.getNewKitParentLineId().equals(i2.getNewLineId());
    }

    private static boolean equalsCode(String code, ArticleInfo prices) {
        return prices.getCode().equals(code);
    }

    private static boolean hasSameIdentifier(Item i2, Item i1) {
        return i1.getNewLineId() != null && i1.getNewLineId().equals(i2.getNewLineId());
    }

    private static boolean checkThreshold(int threshold, Item item) {
        return exceedsThreshold(item, threshold);
    }

    private static boolean checkHasChildren(Item item) {
        return item.getChildren() != null && !item.getChildren().isEmpty();
    }

    private static Stream<Item> childStream(Item item) {
        return item.getChildren().stream();
    }

    private static void assignValue(ArticleInfo article, Item item) {
        boolean exceeds = exceedsArticleLimit(item, article);
        item.setExceedsThreshold(exceeds);
    }

    private static void assignValueCopy(ArticleInfo article, Item item) {
        boolean exceeds = exceedsArticleLimit(item, article);
        item.setExceedsThreshold(exceeds);
    }

    private static boolean checkNonPositiveAmount(Item item) {
        // A null amount is not treated as non-positive here, whereas isMissingAmount treats it as
        // missing.
        return item.getAmount() != null && item.getAmount() <= 0;
    }

    private static void copyLinkFields(Item item, Article article) {
        if(article.getLinkInfo() != null) {
            item.setLinkUrl(article.getLinkInfo().getUrl());
            item.setLinkTitle(article.getLinkInfo().getTitle());
        }
    }

    private static void copyNumberFields(Item item, Article article) {
        if(article.getNumberInfo() != null) {
            item.setNumber(article.getNumberInfo().getNumber());
            item.setNumberDigits(article.getNumberInfo().getDigits());
        }
    }

    private static void copyDescriptionFields(Item item, Article article) {
        if(article.getDescriptionInfo() != null) {
            item.setDescriptionText(article.getDescriptionInfo().getText());
            item.setDescriptionLang(article.getDescriptionInfo().getLang());
        }
    }

    /**
     * Checks an item without children.
     * @param item item to test
     * @return string resource id of the problem found, or null
     */
    public static Integer statusMessage(Item item) {
        Integer msgId;
        // The value and quantity check comes first. A value other than 1 with a null or
        // non-positive quantity gives its message even when the amount is also missing.
        if (item.getValue() != 1 && (item.getQuantity() == null || item.getQuantity() <= 0)) {
            msgId = R.string.item_utils_msg;
        } else if(isMissingAmount(item)) {
            msgId = R.string.item_utils_msg_2;
        } else {
            msgId = null;
        }
        return msgId;
    }

    /**
     * Checks a parent item with children.
     * @param parent parent item to test
     * @param price information about the price
     * @return string resource id of the first problem found, or null
     */
    public static Integer messageForArticle(Item parent, List<ArticleInfo> price) {
        Integer error;
        // The checks run in order and the first failure wins: a missing parent amount, then no
        // child with a null or positive amount, then a child over the article threshold. Once the
        // parent has an amount, its children list must be non-null.
        if(isMissingAmount(parent)) {
            error = R.string.item_utils_msg_2;
        } else if (!anyNonPositiveAmount(parent.getChildren())) {
            error = R.string.item_utils_error;
        } else if(!noneExceedThreshold(parent.getChildren(), findArticle(price, "VALUE_PRICES_ARTICLE"))) {
            error = R.string.item_utils_error_2;
        } else {
            error = null;
        }
        return error;
    }

    public static boolean isMissingAmount(Item item) {
        // Null, zero and negative amounts all count as missing.
        return item.getAmount() == null || item.getAmount() <= 0;
    }
}
