/*
 * Expandable, non-selectable folder node whose children are ProtocolItem entries, added one by one
 * or replaced as a whole list. addChild creates the list lazily, so getChildren and getChildren2
 * return null until a child is added or a list is set. Equality rests on the id alone, and the
 * node reports the PROTOCOL filter type.
 */
package app.model3;

import app.events.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class FolderNode implements TreeNode {

    private List children;
    private String id;
    private String description;
    private String name;

    @Override
    public int getChildCount() {
        // When no list exists yet this reports 1, not 0; a list set through setChildren reports
        // its real size, including 0 for an empty list.
        return (children == null) ? 1 : children.size();
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    public void addChild(ProtocolItem item) {
        if (children == null) children = new ArrayList();
        children.add(item);
    }

    @Override
    public TreeNode clone() {
        try {
            return (TreeNode) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return this;
    }

    public String getDescription() {
        return description;
    }

    public List getChildren2() {
        return children;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the other folder's key with this id; name, description and children play no
        // part.
        return o instanceof FolderNode
                && ((Keyed) o).getKey().equals(id);
    }

    @Override
    public String getKey() {
        return id;
    }

    @Override
    public List getChildren() {
        return children;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public FilterType getType() {
        return FilterType.PROTOCOL;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String describe(ResourceProvider resourceProvider) {
        return description;
    }

    public void setChildren(List children) {
        this.children = children;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getLocalizedText(ResourceProvider resourceProvider) {
        return describe(resourceProvider);
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
