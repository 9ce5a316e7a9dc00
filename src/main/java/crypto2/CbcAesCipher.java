/*
 * Runs AES in CBC mode over whole blocks, encrypting or decrypting as chosen at construction. The
 * key is set once in the constructor, and the chaining state carries across processBlocks calls on
 * the same instance.
 */
package crypto2;

import org.spongycastle.crypto.BlockCipher;
import org.spongycastle.crypto.engines.AESFastEngine;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.params.KeyParameter;

public class CbcAesCipher {
    private BlockCipher cipher;

    public CbcAesCipher(boolean forEncryption, byte[] key) {
        AESFastEngine engine = new AESFastEngine();
        this.cipher = new CBCBlockCipher(engine);
        this.cipher.init(forEncryption, new KeyParameter(key));
    }

    /**
     * Processes the input block by block; the length has to be a multiple of the block size.
     */
    public byte[] processBlocks(byte[] data, int offset, int length) {
        // AES blocks are 16 bytes, so a length of 32 runs two blocks while 20 throws.
        if (length % cipher.getBlockSize() == 0) {
            byte[] output = new byte[length];
            int i = 0;
            int j = 0;
            while (j < length) {
                cipher.processBlock(data, offset + j, output, i);
                j += cipher.getBlockSize();
                i += cipher.getBlockSize();
            }
            return output;
        }
        throw new IllegalArgumentException("Not multiple of block: " + length);
    }
}
