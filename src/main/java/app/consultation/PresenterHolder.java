/*
 * Holds an optional PresenterTarget and forwards open-search and close-search notices to it. With
 * no target, or after clearTarget, both notices do nothing.
 */
package app.consultation;

public class PresenterHolder {
    private PresenterTarget target;

    public void setTarget(PresenterTarget target) {
        this.target = target;
    }

    public void clearTarget() {
        this.target = null;
    }

    public void notifyStart() {
        // Read once into a local, so the null check and the call use the same reference.
        PresenterTarget target = this.target;
        // Nothing to notify without a target
        if (target == null) {
            return;
        }
        target.openSearch();
    }

    public void notifyClear() {
        PresenterTarget target = this.target;
        // Nothing to notify without a target
        if (target == null) {
            return;
        }
        target.closeSearch();
    }
}
