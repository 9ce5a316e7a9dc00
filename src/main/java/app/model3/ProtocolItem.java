/*
 * Leaf entry in a protocol tree whose kind, folder, protocol or prescription, comes from its
 * ItemType, with display text and a link to its parent by id. It never expands, is never
 * selectable and reports no children. getParentKey returns parentId, so TreeNode.isTopLevel holds
 * only when no parent id is set. Equality and hashing both rest on the id alone.
 */
package app.model3;

import app.events.ResourceProvider;

import java.util.List;

public class ProtocolItem implements LabeledNode, TreeNode {

    private String description;
    private String id;
    private String detail;
    /**
     * Written by both setType and setItemType. It is null when ItemType.fromName did not recognise
     * a name.
     */
    private ItemType type;
    private String subtitle;
    private String name;
    private String parentId;
    private String parentName;

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    /**
     * A null type counts as not a folder here, and also as not a prescription in the next method.
     */
    public boolean isNotFolder() {
        return type != ItemType.FOLDER;
    }

    public boolean isNotPrescription() {
        return (type != ItemType.PRESCRIPTION);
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

    @Override
    public boolean equals(Object o) {
        // && binds tighter than ||, so this reads as the same instance, or else a ProtocolItem
        // whose id equals this id. The other item's id must be non-null, or getId().equals throws.
        return this == o
                || (o instanceof ProtocolItem)
                && ((ProtocolItem) o).getId().equals(id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0; otherwise the id's hash, so items equal by id share a hash.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String getKey() {
        return id;
    }

    @Override
    public List getChildren() {
        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public FilterType getType() {
        return FilterType.PROTOCOL;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Gives the item kind, since the getType name is already used for TreeNode's filter type.
     */
    public ItemType getType2() {
        return type;
    }

    @Override
    public String describe(ResourceProvider resourceProvider) {
        return description;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getLocalizedText(ResourceProvider resourceProvider) {
        return describe(resourceProvider);
    }

    public enum ItemType {
        FOLDER, PROTOCOL, PRESCRIPTION;

        /**
         * Matching is exact and case-sensitive: "Folder" and "Protocol" are capitalised, and
         * lower-case "template" maps to PRESCRIPTION. Any other string gives null, and a null name
         * throws NullPointerException from the switch on String.
         */
        public static ItemType fromName(String categoryName) {
            ItemType type;
            switch(categoryName) {
                case "Folder":
                    type = FOLDER;
                    break;
                case "Protocol":
                    type = PROTOCOL;
                    break;
                case "template":
                    type = PRESCRIPTION;
                    break;
                default:
                    type = null;
            }
            return type;
        }
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    @Override
    public String getParentKey() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setItemType(ProtocolItem.ItemType itemType) {
        this.type = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
