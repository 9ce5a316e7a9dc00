/*
 * Tells whether a TreeNode with the same key as item is in items. It searches the top level first,
 * then the direct children of each top-level node, and stops at the first match; deeper levels are
 * never searched. Every element of items must be a TreeNode, or the cast throws.
 */
package app.usecase;

import app.common.CollectionUtil;
import app.model3.TreeNode;

import java.util.List;

public class ItemPresenceCheck {

    public boolean isPresent(TreeNode item, List items) {
        Object found = CollectionUtil.find(items, new KeyMatcher(item.getKey()));
        if (found != null) {
            return true;
        }
        boolean exist = false;
        // look one level down, among the children of each item
        for (int i = 0; !exist && i < items.size(); i++) {
            TreeNode check = (TreeNode) items.get(i);
            if (check.hasChildren() && CollectionUtil.find(check.getChildren(), new KeyMatcher(item.getKey())) != null) {
                exist = true;
            }
        }
        return exist;
    }
}
