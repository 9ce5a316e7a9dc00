/*
 * Creates a bare TemplateSaveTask; TemplateSaveTaskBinder then supplies its dependencies.
 */
package app.clinical;

public abstract class TemplateSaveTaskFactory implements dagger.internal.Factory {
    public static TemplateSaveTask create(){
        return new TemplateSaveTask();
    }
}
