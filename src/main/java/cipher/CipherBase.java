/*
 * Base class for a buffered block cipher. Subclasses supply init, update, finish and
 * getOutputSize, and the shared CipherEngine supplies the block size. The buffer, offset and
 * engine fields are shared with subclasses. reset zeroes the buffer, sets offset to 0 and resets
 * the engine, so engine must be assigned before getBlockSize or reset is called. When the class
 * loads, a static initializer fills a private four-slot string table by XOR-decoding fixed-length
 * chunks of two strings that Application.GBF returns.
 */
package cipher;

import com.mobile.signengine.Application;

public abstract class CipherBase {
    /**
     * Filled once by the static initializer. The first encoded string's chunks take slots from 0
     * upward, and the second string continues at the next free slot.
     */
    private static final String[] decodedStrings;

    protected boolean forEncryption;

    protected byte[] buffer;
    protected int offset;

    protected CipherEngine engine;

    // Decodes the string table from two encoded chunk sequences.
    static {
        String[] decoded = new String[4];
        String encoded = Application.GBF("");
        // The first chunk is 27 characters long. Each later chunk's length is read from the
        // character right after the previous chunk. For example, the first chunk spans 0 to 26,
        // charAt(27) gives the next length, and the next chunk starts at 28.
        char chunkLength = '\u001b';
        int end = -1;
        int index = 0;
        while (true) {
            int start = end + 1;
            end = chunkLength + start;
            char[] chars = encoded.substring(start, end).toCharArray();
            int charCount = chars.length;
            for (int pos = 0; charCount > pos; pos++) {
                char ch = chars[pos];
                // The per-character key repeats every seven positions, so a chunk's position 7
                // uses the same key as position 0.
                int keyPos = pos % 7;
                chars[pos] = (char) (0x63 ^ (keyPos != 0
                        ? keyPos != 1 ? keyPos != 2 ? keyPos != 3 ? keyPos != 4 ? keyPos != 5 ? 34 : 43 : 22 : 17 : 170 : 72 : 210) ^ ch);
            }
            // Interning makes equal decoded strings share one instance.
            String value = new String(chars).intern();
            int nextIndex = index + 1;
            decoded[index] = value;
            // The first sequence ends once a chunk ends at or past index 63. Decoding then
            // switches to the second string without reading another length character.
            if (end >= 63) {
                String encoded2 = Application.GBF("");
                char chunkLength2 = '%';
                int end2 = -1;
                while (true) {
                    int start2 = end2 + 1;
                    end2 = chunkLength2 + start2;
                    char[] chars2 = encoded2.substring(start2, end2).toCharArray();
                    int charCount2 = chars2.length;
                    for (int pos2 = 0; charCount2 > pos2; pos2++) {
                        char ch2 = chars2[pos2];
                        int keyPos2 = pos2 % 7;
                        // Uses the same seven-value cycle as the first loop, but combined with
                        // 0x19 instead of 0x63.
                        chars2[pos2] = (char) (ch2 ^ (0x19 ^ (keyPos2 != 0
                                ? keyPos2 != 1 ? keyPos2 != 2 ? keyPos2 != 3 ? keyPos2 != 4 ? keyPos2 != 5 ? 34 : 43 : 22 : 17 : 170 : 72 : 210)));
                    }
                    String value2 = new String(chars2).intern();
                    int nextIndex2 = nextIndex + 1;
                    decoded[nextIndex] = value2;
                    if (end2 >= 61) {
                        break;
                    }
                    chunkLength2 = encoded2.charAt(end2);
                    nextIndex = nextIndex2;
                }
                // Leaves the outer loop too, so no length character is read past the first
                // string's last chunk.
                break;
            }
            chunkLength = encoded.charAt(end);
            index = nextIndex;
        }
        decodedStrings = decoded;
    }

    /**
     * Returns its argument unchanged, so the throw at the call site rethrows the original
     * exception.
     */
    private static IllegalArgumentException passThrough(IllegalArgumentException exception) {
        return exception;
    }

    /**
     * Delegates to engine, which has to be assigned before this is called.
     */
    public int getBlockSize() {
        return engine.getBlockSize();
    }

    public abstract int getOutputSize(int len);

    public abstract void init(boolean forEncryption, CipherInitParams params);

    public abstract int update(byte[] in, int offset, int len, byte[] out, int outOff);

    public abstract int finish(byte[] out, int offset) throws CipherDataException;

    // Clears the buffer; stops after the first byte when the state check is non-zero.
    public void reset() {
        // checkState returns 0 while CipherRuntimeException's flag is non-zero, and that class's
        // static initializer sets the flag to 118. In that case the loop clears every byte and
        // falls through to resetting offset and engine.
        int state = CipherRuntimeException.checkState();
        int i = 0;
        do {
            byte[] buffer = this.buffer;
            if (i >= buffer.length) {
                break;
            }
            try {
                buffer[i] = 0;
            } catch (IllegalArgumentException exception) {
                throw passThrough(exception);
            }
            i++;
            if (state != 0) {
                return;
            }
        } while (state == 0);
        // Reached only after the loop has run to the end of the buffer. An early return skips both
        // the offset reset and the engine reset.
        offset = 0;
        engine.reset();
    }

    protected CipherBase() {
    }

}
