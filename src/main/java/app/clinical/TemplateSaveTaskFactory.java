package app.clinical;

public abstract class TemplateSaveTaskFactory implements fa.d_2 {
    /**
     * Builds an unbound task; TemplateSaveTaskBinder supplies the scheduler and repository.
     */
    public static TemplateSaveTask create(){
        return new TemplateSaveTask();
    }
}
