/*
 * Pairs a File with a name string; both are fixed at construction and cannot be changed.
 */
package app.model3;

import java.io.File;

public class FileEntry {

    private final File file;

    private final String name;

    public FileEntry(File file, String name) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }
}
