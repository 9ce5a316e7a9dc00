package app.usecase;

import static org.junit.Assert.assertEquals;

import com.zenvemex.iycp.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The upload limits checked before attachments are sent: at most 10 files and 50 MB in all. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentValidatorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private List<File> files(int count, long bytesEach) throws Exception {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = folder.newFile();
            try (RandomAccessFile sparse = new RandomAccessFile(file, "rw")) {
                sparse.setLength(bytesEach);
            }
            files.add(file);
        }
        return files;
    }

    private static int validate(List<File> files) throws Exception {
        int[] answer = {-1};
        AppObjects.<AttachmentValidator>get("attachmentValidator").validateFiles(files, new AttachmentValidator.ValidationCallback() {
            public void onValid() { answer[0] = 0; }
            public void onInvalid(int errorResId) { answer[0] = errorResId; }
        });
        AppObjects.idleUntil(() -> answer[0] != -1);
        return answer[0];
    }

    @Test
    public void tenFilesOfFiftyMegabytesInAllPass() throws Exception {
        assertEquals(0, validate(files(10, 5 << 20)));
    }

    @Test
    public void anEleventhFileIsRefused() throws Exception {
        assertEquals(R.string.too_many_uploads_limit_reached, validate(files(11, 1)));
    }

    @Test
    public void moreThanFiftyMegabytesAreRefused() throws Exception {
        assertEquals(R.string.file_too_big_error_msg, validate(files(1, (50 << 20) + 1)));
    }
}
