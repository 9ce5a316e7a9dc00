// Stand-in for CameraX (androidx.camera), which is not served: called members only, no device.
package androidx.camera.video;

import java.io.File;

public final class FileOutputOptions {
    final File file;
    final long fileSizeLimit;

    FileOutputOptions(File file, long fileSizeLimit) {
        this.file = file;
        this.fileSizeLimit = fileSizeLimit;
    }

    public static final class Builder {
        private final File file;
        private long fileSizeLimit;

        public Builder(File file) {
            this.file = file;
        }

        public Builder setFileSizeLimit(long fileSizeLimit) {
            this.fileSizeLimit = fileSizeLimit;
            return this;
        }

        public FileOutputOptions build() {
            return new FileOutputOptions(file, fileSizeLimit);
        }
    }
}
