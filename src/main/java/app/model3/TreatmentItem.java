/*
 * Gives treatment tree items their shared state and identity: an identifier, name, notes, tag,
 * timestamp and a set of flags. Subclasses supply the description, children, sub-items and the
 * read-only, suspended, required and editable answers. The identifier serves as id, key and code
 * and drives equality and hashing, while the name serves as both description and localized text.
 * Subclasses must also implement the Parcelable methods, since none of them is written here.
 */
package app.model3;

import android.os.Parcelable;

import app.events.ResourceProvider;

import java.util.Objects;

import java.util.List;

/**
 * Abstract base class representing an item in a treatment structure,
 * providing core properties such as identifiers, names, selection, active and expanded states,
 * synchronization flags, and timestamps.
 */
public abstract class TreatmentItem implements LabeledNode, Parcelable {

    protected String identifier;
    private String notes;
    private long timestamp;
    protected String name;
    private String tag;
    private boolean synced;
    private boolean locked;
    private boolean active;
    protected boolean selected;
    protected boolean expanded;
    private boolean available;
    private boolean root;
    private boolean visible;
    private boolean defaultValue;
    private boolean flagged;


    public boolean isActive() {
        return active;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public abstract String getDescription();

    public abstract List getSubItems();

    public abstract boolean isReadOnly();

    public abstract boolean isSuspended();

    public abstract boolean isRequired();

    public abstract List getChildren();

    public abstract boolean isEditable();

    public boolean isAvailable() {
        return available;
    }

    public boolean isBlockedBy(FormField modifier) {
        // The item is blocked only when it is available and the modifier does not support its
        // mode, so an unavailable item is never blocked. modifier must be non-null.
        return available && !modifier.isModeSupported();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getId() {
        return identifier;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null identifier.
        return Objects.hashCode(identifier);
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String describe(ResourceProvider provider) {
        // The provider is not used; the name is returned as set, null included.
        return getName();
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isSynced() {
        return synced;
    }

    @Override
    public boolean equals(Object obj) {
        // Any two TreatmentItems with the same id are equal, even across subclasses, because
        // instanceof is used rather than a class check. A null or non-item argument gives false,
        // and the id of a TreatmentItem argument must be non-null.
        return ((obj instanceof TreatmentItem && ((TreatmentItem) obj).getId().equals(getId())));
    }

    @Override
    public String getKey() {
        // Key, id and code all return the same identifier.
        return getId();
    }

    @Override
    public String getLocalizedText(ResourceProvider  provider) {
        return describe(provider);
    }


    public boolean isRoot() {
        return root;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isDefault() {
        return defaultValue;
    }

    public boolean isFlagged() {
        return flagged;
    }

    /** A prestation is sent by its id where its code is asked for. */
    public String getCode() {
        return identifier;
    }
}
