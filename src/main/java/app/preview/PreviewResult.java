package app.preview;

import app.model3.Submission;

/**
 * A document to preview: either a URL to open or a named file content.
 */
public class PreviewResult {
    private String url;
    private String fileName;
    private byte[] content;

    public PreviewResult(Submission submission) {
        this.url = submission.getAuthor();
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

    public byte[] getContent() {
        return content;
    }
}
