/*
 * Creates a bare ConfirmTask whose dependencies ConfirmTaskBinder must then set.
 */
package app.clinical;

public abstract class ConfirmTaskFactory implements dagger.internal.Factory {
    public static ConfirmTask create(){
        return new ConfirmTask();
    }
}
