/*
 * Link row from a target item to its parent, with a folder flag, all held by ChangeBase. Each
 * getter here reads one of those three values under another name.
 */
package app.model;

public class PetitionChange extends ChangeBase {
    public PetitionChange(String targetId, String parentId, boolean folder) {
        super(targetId, parentId, folder);
    }

    public String getTargetId() {
        return getItemId();
    }

    public boolean isFolder() {
        return isGroup();
    }

    public String getKeyOne() {
        return getItemId();
    }

    public String getKeyTwo() {
        return getParentId();
    }

    public boolean isEnabled() {
        return isGroup();
    }
}
