package app.model3;

/**
 * One stored file of a group: its name and the text kept with it.
 */
public class FileNameItem {
    private final String value;
    private final String fileName;

    public FileNameItem(String value, String fileName) {
        this.value = value;
        this.fileName = fileName;
    }

    public String getValue() {
        return value;
    }

    public String getFileName() {
        return fileName;
    }
}
