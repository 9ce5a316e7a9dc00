/*
 * Wraps AES in CBC mode with padding, keyed with a key and IV, so input of any length can be
 * streamed. Callers feed data through processBytes, possibly in several chunks, then call doFinal
 * once to flush buffered bytes and the padding. The output of each call must be joined in order.
 */
package crypto2;

import org.spongycastle.crypto.engines.AESFastEngine;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.crypto.params.ParametersWithIV;

public class PaddedAesCipher {
    private PaddedBufferedBlockCipher cipher;

    public PaddedAesCipher(boolean forEncryption, byte[] key, byte[] iv) {
        AESFastEngine engine = new AESFastEngine();
        CBCBlockCipher cbc = new CBCBlockCipher(engine);
        this.cipher = new PaddedBufferedBlockCipher(cbc);
        this.cipher.init(forEncryption, new ParametersWithIV(new KeyParameter(key), iv));
    }

    /**
     * Finishes the operation. On failure an IllegalStateException is thrown.
     */
    public byte[] doFinal() {
        byte[] finalData = new byte[cipher.c(0)];
        try {
            int offset = cipher.doFinal(finalData, 0);
            // doFinal may write fewer bytes than were allocated, for example when padding is
            // stripped on decryption, so the result is trimmed to the count actually written.
            if (offset != finalData.length) {
                byte[] out = new byte[offset];
                System.arraycopy(finalData, 0, out, 0, offset);
                finalData = out;
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cipher finalization failed", e);
        }
        return finalData;
    }

    /**
     * Feeds data to the cipher; returns null when no output is produced yet.
     */
    public byte[] processBytes(byte[] data, int offset, int length) {
        byte[] res;
        int resultOffset = cipher.e(length);
        if (resultOffset > 0) {
            res = new byte[resultOffset];
        } else {
            res = null;
        }
        cipher.processBytes(data, offset, length, res, 0);
        return res;
    }
}
