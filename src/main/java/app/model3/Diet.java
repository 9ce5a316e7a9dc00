/*
 * Models one diet entry as a leaf of a tree: it reports no children, a null child list and
 * subtitle, and is neither expandable nor selectable. Its identifier serves as id, key, equality
 * and hash, while its name serves as display text, description and localized text. Two static name
 * tests classify an entry as a diet or as an isolation protocol, and isDiet and isIsolation apply
 * them to the stored name.
 */
package app.model3;

import app.events.ResourceProvider;

import java.util.List;
import java.util.Locale;

/**
 * A data model implementing Activatable and TreeNode, representing a dietary categorization
 * with a name, identifier, type, enabled state, and optional category.
 * Includes utility methods to detect special diet or isolation protocol names.
 */
public class Diet implements Activatable, TreeNode {

    private String identifier;
    private String name;
    private boolean deleted;
    private boolean enabled;
    private FilterType type;
    private String category;
    private String programmation;

    public static boolean isDiet(String name) {
        // The bare word matches in any case, but the prefix with a dot is case-sensitive: "dieta"
        // and "DIETA.X" pass, while "Dieta.x" and "DIETAS" fail. name must not be null.
        return name.equalsIgnoreCase("DIETA") || name.startsWith("DIETA.");
    }

    public static boolean isIsolationProtocol(String name) {
        // Both sides are lowercased with Locale.ROOT, so the prefix test ignores case in the same
        // way whatever the device locale is.
        return name.toLowerCase(Locale.ROOT).startsWith("VALORAR, INICIAR Y CONTROLAR AISLAMIENTO".toLowerCase(Locale.ROOT));
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setType(FilterType type) {
        this.type = type;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }


    @Override
    public TreeNode clone() {
        try {
            // Object.clone makes a shallow copy. If it throws, the stack trace is printed and this
            // same instance is returned, so callers cannot count on getting a distinct object.
            return (TreeNode) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public String getName() {
        return name;
    }

    public boolean isDiet() {
        return isDiet(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Diet treeNode = (Diet) o;
        // Two diets with equal identifiers are equal whatever their names or flags. The identifier
        // of this instance must be non-null here, while hashCode maps a null identifier to 0.
        return identifier.equals(treeNode.identifier);
    }

    @Override
    public int hashCode() {
        return identifier == null ? 0 : identifier.hashCode();
    }

    @Override
    public String getKey() {
        return identifier;
    }

    @Override
    public List getChildren() {
        return null;
    }

    @Override
    public String getId() {
        return identifier;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public FilterType getType() {
        return type;
    }

    public boolean isIsolation() {
        return isIsolationProtocol(name);
    }

    @Override
    public String describe(ResourceProvider  provider) {
        return name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getLocalizedText(ResourceProvider  provider) {
        return describe(provider);
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getText() {
        return name;
    }

    public boolean isFavourite() {
        // The favourite state is the enabled flag, so setEnabled changes both.
        return enabled;
    }

    public void setProgrammation(String programmation) {
        this.programmation = programmation;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
