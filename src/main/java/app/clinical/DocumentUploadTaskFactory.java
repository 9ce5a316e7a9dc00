/*
 * Creates a bare DocumentUploadTask; DocumentUploadTaskBinder then supplies its dependencies.
 */
package app.clinical;

public abstract class DocumentUploadTaskFactory implements dagger.internal.Factory {
    public static DocumentUploadTask create(){
        return new DocumentUploadTask();
    }
}
