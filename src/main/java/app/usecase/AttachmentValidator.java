/*
 * Checks a list of files against a count limit and a total-size limit on the TaskExecutor, then
 * reports onValid or onInvalid with an Android string resource id. getName records the first
 * failing rule in errorResId, and getTitle branches on that field afterwards. The count is checked
 * before any file length is read.
 */
package app.usecase;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.SizeUnit;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.io.File;
import java.util.List;

public class AttachmentValidator {


    private final TaskExecutor runner;

    AttachmentValidator(TaskExecutor runner) {
        this.runner = runner;
    }


    public void validateFiles(List files, ValidationCallback callback) {
        runner.execute(new ValidationTask(files, callback));
    }


    public interface ValidationCallback {
        void onValid();
        void onInvalid(int errorResId);
    }


    private static class ValidationTask implements TaskExecutor.Task {

        private final List files;
        private final ValidationCallback callback;


        /**
         * 0 means valid; any other value is the resource id passed to onInvalid.
         */
        private int errorResId;


        private ValidationTask(List files, ValidationCallback callback) {
            this.files = files;
            this.callback = callback;
            this.errorResId = 0;
        }

        @Override
        public void getTitle() {
            if (errorResId == 0) {
                callback.onValid();
            } else {
                callback.onInvalid(errorResId);
            }
        }

        @Override
        public void onError(DataSourceException e) {
            // Validation doesn't throw exceptions
        }

        @Override
        public void getName() {

            // More than 10 entries fails at once without summing sizes: 11 files fail here, while
            // exactly 10 pass this check.
            if (files.size() > 10) {
                errorResId = R.string.too_many_uploads_limit_reached;
                return;
            }

            long totalSize = 0;

            for (File file : (List<File>) files) {
                totalSize += file.length();
            }

            double mbSize = SizeUnit.MB.convert(totalSize);

            // The limit applies to the sum, not to each file: three files of 20 MB give 60 > 50
            // and fail, while a total of exactly 50 passes.
            if (mbSize > 50) {
                errorResId = R.string.file_too_big_error_msg;
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
