/*
 * Places a node in a flat list or under its parent, which is found among the candidates and then
 * moved to the end of the list.
 */
package app.usecase;

import java.util.List;

import app.common.CollectionUtil;
import app.model3.TreeNode;

public class TreeBuilder {
    public void addNode(TreeNode node, List nodes, List candidates) {
        if (node.isTopLevel()) {
            nodes.add(node);
            return;
        }
        TreeNode parent = null;
        if (node.getParentKey() != null)
            parent = (TreeNode) CollectionUtil.find(candidates, new KeyMatcher(node.getParentKey()));
        if (parent == null) {
            nodes.add(node);
        } else {
            parent.getChildren().add(node);
            // Removing and then re-adding moves the parent to the end: [A, P, B] becomes [A, B,
            // P], and a parent not yet in the list is simply appended.
            nodes.remove(parent);
            nodes.add(parent);
        }
    }
}
