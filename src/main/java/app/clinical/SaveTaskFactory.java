/*
 * Creates a bare SaveTask; SaveTaskBinder then fills its dependency fields.
 */
package app.clinical;

public abstract class SaveTaskFactory implements dagger.internal.Factory {
    public static SaveTask create(){
        return new SaveTask();
    }
}
