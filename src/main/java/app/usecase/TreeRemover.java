/*
 * Removes a node by key, first from the list itself and, failing that, from the children of
 * top-level entries.
 */
package app.usecase;

import java.util.List;

import app.common.CollectionUtil;
import app.model3.TreeNode;

public class TreeRemover {
    public void remove2(TreeNode node, List nodes) {
        TreeNode match = (TreeNode) CollectionUtil.find(nodes, new KeyMatcher(node.getKey()));
        if (nodes.contains(match)) {
            nodes.remove(match);
            return;
        }
        boolean found = false;
        for (int i = 0; !found && i < nodes.size(); i++) {
            TreeNode candidate = (TreeNode) nodes.get(i);
            if (candidate.isTopLevel()) {
                TreeNode child = (TreeNode) CollectionUtil.find(candidate.getChildren(), new KeyMatcher(node.getKey()));
                if (child != null) {
                    candidate.getChildren().remove(child);

                    // A parent left with no children is removed as well; the loop stops after the
                    // first match.
                    if (candidate.getChildCount() == 0)
                        nodes.remove(candidate);

                    found = true;
                }
            }
        }

    }
}
