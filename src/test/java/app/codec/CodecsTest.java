package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class CodecsTest {

    private static String encode(Encoder encoder, byte[] data, int off, int len) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int count = encoder.encode(data, off, len, out);
        assertEquals(out.size(), count);
        return out.toString("US-ASCII");
    }

    private static byte[] decode(Encoder encoder, String text) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int count = encoder.decode(text, out);
        assertEquals(out.size(), count);
        return out.toByteArray();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    public void base64MatchesRfc4648AndRoundTripsEveryTail() throws Exception {
        Base64Encoder b64 = new Base64Encoder();
        String[][] vectors = {{"f", "Zg=="}, {"fo", "Zm8="}, {"foo", "Zm9v"}, {"foobar", "Zm9vYmFy"}, {"M", "TQ=="}};
        for (String[] v : vectors) {
            assertEquals(v[1], encode(b64, ascii(v[0]), 0, v[0].length()));
            assertArrayEquals(ascii(v[0]), decode(b64, v[1]));
        }
        byte[] high = {(byte) 0xff, (byte) 0xfe, (byte) 0xfd, (byte) 0x80};
        assertEquals("//79gA==", encode(b64, high, 0, 4));
        assertArrayEquals(high, decode(b64, "//79gA=="));
        // a range from an offset, and whitespace inside and after the text
        assertEquals("b29iYQ==", encode(b64, ascii("xfoobax"), 2, 4));
        assertArrayEquals(ascii("foobar"), decode(b64, "Zm9v\r\nYmFy\n"));

        byte[] all = new byte[256];
        for (int i = 0; i < all.length; i++) all[i] = (byte) i;
        for (int len = 1; len <= 6; len++) {
            byte[] part = Arrays.copyOfRange(all, 256 - len, 256);
            assertArrayEquals(part, decode(b64, encode(b64, part, 0, len)));
        }
        assertArrayEquals(all, decode(b64, encode(b64, all, 0, all.length)));
    }

    @Test
    public void hexIsLowerCaseAndDecodesEitherCaseAcrossWhitespace() throws Exception {
        HexEncoder hex = new HexEncoder();
        byte[] data = {0x00, 0x4d, (byte) 0xab, (byte) 0xff};
        assertEquals("004dabff", encode(hex, data, 0, 4));
        assertEquals("4dab", encode(hex, data, 1, 2));
        assertArrayEquals(data, decode(hex, "004DABFF"));
        assertArrayEquals(data, decode(hex, "00 4d\na b\tff \n"));
    }
}
