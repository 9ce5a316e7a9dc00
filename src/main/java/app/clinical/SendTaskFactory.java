package app.clinical;

public abstract class SendTaskFactory implements dagger.internal.Factory {
    /**
     * Creates a StatusUpdater with no arguments; SendTaskBinder assigns its collaborators
     * separately.
     */
    public static StatusUpdater create(){
        return new StatusUpdater();
    }
}
