/*
 * Contract for nodes of a browsable tree. Its default methods alias the core queries: isGroup and
 * hasChildren follow isExpandable, getCount follows getChildCount, and getNodeId follows getId. A
 * node is top level when getParentKey is null. That is what the default returns, so a node counts
 * as a child only when it overrides getParentKey, as ProtocolItem does.
 */
package app.model3;

import java.util.List;

public interface TreeNode extends Describable, LabeledNode {

    int getChildCount();

    boolean isExpandable();

    boolean isSelectable();

    List getChildren();

    String getId();

    FilterType getType();

    String getSubtitle();

    default boolean isGroup() {
        return isExpandable();
    }

    default boolean hasChildren() {
        return isExpandable();
    }

    default int getCount() {
        return getChildCount();
    }

    default String getNodeId() {
        return getId();
    }

    default boolean isFavourite() {
        return false;
    }

    default String getParentKey() {
        return null;
    }

    default boolean isTopLevel() {
        return getParentKey() == null;
    }
}
