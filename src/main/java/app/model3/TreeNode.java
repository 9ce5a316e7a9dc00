package app.model3;

import java.util.List;

/**
 * A node in a browsable tree. Children come back as a raw List.
 */
public interface TreeNode extends Describable, LabeledNode {

    int getChildCount();

    boolean isExpandable();

    boolean isSelectable();

    List getChildren();

    String getId();

    FilterType getType();

    String getSubtitle();
}
