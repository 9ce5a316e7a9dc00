package crypto2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.Arrays;

public class CbcAesCipherTest {

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    @Test
    public void cbcWithZeroIvMatchesFips197AndChainsAcrossCalls() {
        byte[] key = hex("000102030405060708090a0b0c0d0e0f");
        byte[] plain = hex("00112233445566778899aabbccddeeff");
        byte[] twice = new byte[40];
        System.arraycopy(plain, 0, twice, 8, 16);
        System.arraycopy(plain, 0, twice, 24, 16);

        byte[] whole = new CbcAesCipher(true, key).processBlocks(twice, 8, 32);
        assertArrayEquals(hex("69c4e0d86a7b0430d8cdb78070b4c55a"), Arrays.copyOf(whole, 16));

        CbcAesCipher stream = new CbcAesCipher(true, key);
        byte[] first = stream.processBlocks(plain, 0, 16);
        byte[] second = stream.processBlocks(plain, 0, 16);
        assertArrayEquals(Arrays.copyOfRange(whole, 16, 32), second);
        assertArrayEquals(Arrays.copyOf(whole, 16), first);

        assertArrayEquals(Arrays.copyOfRange(twice, 8, 40), new CbcAesCipher(false, key).processBlocks(whole, 0, 32));
        try {
            stream.processBlocks(plain, 0, 15);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Not multiple of block: 15", expected.getMessage());
        }
    }
}
