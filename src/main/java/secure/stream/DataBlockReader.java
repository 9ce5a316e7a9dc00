/*
 * Produces a key block of a requested bit length by running the inherited password, salt and
 * iteration count through a CipherStream. readBlock converts bits to bytes and rejects requests
 * larger than the stream's available output. It then wraps the bytes from fillBuffer in a
 * KeyParameter2 that starts at offset 0. fillBuffer writes the password and then the salt, reads
 * one output, and feeds each output back in for further rounds. The static initializer builds the
 * two message fragments used in the size error.
 */
package secure.stream;

import com.mobile.signengine.Application;

import app.check.Checks;

import secure.cipher.CipherBlock;
import cipher.CipherParams;
import cipher.CipherStream;
import secure.key.KeyParameter2;

public class DataBlockReader extends CipherParams {
    private static boolean flag;
    private static final String[] strings;
    private CipherStream source;

    public DataBlockReader(CipherStream source) {
        this.source = source;
    }

    private static IllegalArgumentException passThrough(IllegalArgumentException exception) {
        return exception;
    }

    public static void setFlag(boolean value) {
        flag = value;
    }

    // Decodes the message fragments used in the exception text below.
    static {
        String[] decoded = new String[2];
        int index = 0;
        String encoded = Application.GBF("");
        setFlag(false);
        // The first chunk is 12 characters long. Each later chunk's length is read from the
        // character just after the previous chunk, and the loop stops once a chunk ends at index
        // 42 or beyond.
        char chunkLength = '\f';
        int end = -1;
        while (true) {
            int start = end + 1;
            end = start + chunkLength;
            char[] charArray = encoded.substring(start, end).toCharArray();
            int length = charArray.length;
            int position = 0;
            while (length > position) {
                char ch = charArray[position];
                int key = position % 7 != 0 ? position % 7 != 1 ? position % 7 != 2 ? position % 7 != 3 ? position % 7 != 4 ? position % 7 != 5 ? 124 : 21 : 250 : 234 : 182 : 70 : 156;
                charArray[position] = (char) (ch ^ (key ^ 0x21));
                position++;
            }
            String value = new String(charArray).intern();
            int next = index + 1;
            decoded[index] = value;
            if (end >= 42) {
                break;
            }
            chunkLength = encoded.charAt(end);
            index = next;
        }
        strings = decoded;
    }

    public static boolean isFlagSet() {
        return flag;
    }

    public static boolean isFlagClear() {
        return !isFlagSet();
    }

    // Feeds password and salt through the stream, then re-processes the output for each further iteration.
    private byte[] fillBuffer() {
        boolean flagClear = isFlagClear();
        // The buffer is sized to the stream's available output, and each read overwrites it
        // completely.
        int available = source.available();
        byte[] buffer = new byte[available];
        source.write(password, 0, password.length);
        source.write(salt, 0, salt.length);
        source.read(buffer, 0);
        // While the flag is clear, the feedback runs iterationCount - 1 times: an iterationCount
        // of 3 gives the first pass plus two rounds, and 1 gives the first pass only.
        for (int i = 1; i < iterationCount; i++) {
            source.write(buffer, 0, available);
            source.read(buffer, 0);
            if (!flagClear) {
                break;
            }
        }
        return buffer;
    }

    public CipherBlock readBlock(int bits) {
        boolean flagClear = isFlagClear();
        // bits is reused as a byte count, so 256 becomes 32, and values that are not multiples of
        // 8 round down, so 100 gives 12.
        bits /= 8;
        try {
            if (bits > source.available()) {
                String[] messages = strings;
                // The error text is fragment 1, then the byte count, then fragment 0.
                throw new IllegalArgumentException(messages[1] + bits + messages[0]);
            }
            CipherBlock block = new KeyParameter2(fillBuffer(), 0, bits);
            if (!flagClear) {
                Checks.setValues(new String[3]);
            }
            return block;
        } catch (IllegalArgumentException e) {
            // passThrough returns the same exception, so it is rethrown unchanged.
            throw passThrough(e);
        }
    }
}
