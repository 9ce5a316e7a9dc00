package app.clinical;

public abstract class DocumentUploadTaskFactory implements fa.d_2 {
    /**
     * Creates an unbound task; DocumentUploadTaskBinder sets all four dependencies.
     */
    public static DocumentUploadTask create(){
        return new DocumentUploadTask();
    }
}
