package app.model;

/**
 * Link row holding a target node id, its parent id ("0a" at root), and whether the target is a
 * folder.
 */
public class PetitionChange extends ChangeBase {
    public PetitionChange(String targetId, String parentId, boolean folder) {
        super(targetId, parentId, folder);
    }
}
