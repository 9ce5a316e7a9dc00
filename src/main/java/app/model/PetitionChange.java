package app.model;

/**
 * Link row holding a target node id, its parent id ("0a" at root), and whether the target is a
 * folder.
 */
public class PetitionChange extends ChangeBase {
    private String targetId;
    private boolean folder;
    private String keyOne;
    private String keyTwo;
    private boolean enabled;
    public PetitionChange(String targetId, String parentId, boolean folder) {
        super(targetId, parentId, folder);
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isFolder() {
        return folder;
    }

    public String getKeyOne() {
        return keyOne;
    }

    public String getKeyTwo() {
        return keyTwo;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
