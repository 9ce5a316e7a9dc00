package app.preview;

import app.model3.Submission;

/**
 * A document to preview: either a URL to open or a named file content.
 */
public class PreviewResult {
    private String url;
    private String fileName;
    private byte[] content;
    private Submission account;

    public PreviewResult(Submission submission) {
        this.url = submission.getAuthor();
        this.account = submission;
    }

    public PreviewResult(String fileName, byte[] content) {
        this.fileName = fileName;
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public Submission getAccount() {
        return account;
    }

    public byte[] getContent() {
        return content;
    }
}
