package app.clinical;

public abstract class StatusUpdaterFactory implements dagger.internal.Factory {
    /**
     * Creates a StatusUpdater with no arguments; StatusUpdaterInjector assigns its collaborators
     * separately.
     */
    public static StatusUpdater create(){
        return new StatusUpdater();
    }
}
