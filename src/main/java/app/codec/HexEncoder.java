/*
 * Converts bytes to lowercase hexadecimal, two digits per byte with the high nibble first, and
 * reads hex text back into bytes. The constructor builds decodeTable from encodingTable so that
 * upper-case A–F decode the same as lower case. decode trims trailing whitespace and skips
 * whitespace before each digit.
 */
package app.codec;

import flow.FlowState;

import java.io.IOException;
import java.io.OutputStream;

public class HexEncoder implements Encoder
{
    /**
     * Index i holds the digit for nibble value i.
     */
    protected final byte[]  encodingTable =
            {
                    (byte)'0', (byte)'1', (byte)'2', (byte)'3', (byte)'4', (byte)'5', (byte)'6', (byte)'7',
                    (byte)'8', (byte)'9', (byte)'a', (byte)'b', (byte)'c', (byte)'d', (byte)'e', (byte)'f'
            };

    protected final byte[] decodeTable = new byte[128];

    public HexEncoder()
    {
        initDecodeTable();
    }

    /*
 * set up the decode table.
 */
    protected void initDecodeTable()
    {
        for (int i = 0; i < encodingTable.length; i++)
        {
            decodeTable[encodingTable[i]] = (byte)i;
        }

        // Upper-case letters copy the lower-case entries, so "FF" and "ff" both decode to 255.
        decodeTable['A'] = decodeTable['a'];
        decodeTable['B'] = decodeTable['b'];
        decodeTable['C'] = decodeTable['c'];
        decodeTable['D'] = decodeTable['d'];
        decodeTable['E'] = decodeTable['e'];
        decodeTable['F'] = decodeTable['f'];
    }

    @Override
    public int encode(byte[] data, int off, int length, OutputStream out) throws IOException {

        int flag = FlowState.flag();
        for (int i1 = off; i1 < off + length; i1++)
        {
            int v = data[i1] & 0xff;
            if (flag != 0) {
                return v;
            }

            // 0xA5 (165) writes 'a' and then '5'; the return value counts two characters per input
            // byte.
            out.write(encodingTable[(v >>> 4)]);
            out.write(encodingTable[(v & 0xf)]);
            if (flag != 0) break;
        }

        return length * 2;
    }

    private boolean isWhitespace(char c)
    {
        return (c == '\n' || c == '\r' || c == '\t' || c == ' ');
    }

    @Override
    public int decode(String data, OutputStream out) throws IOException {
        int result = 0;
        int mode = FlowState.mode();
        int length = data.length();
        int i1 = 0;

        while (length > 0)
        {
            int whitespace = this.isWhitespace(data.charAt(length - 1)) ? 1 : 0;
            if (mode == 0)
            {
                i1 = whitespace;
                break;
            }
            if (whitespace == 0)
            {
                break;
            }
            length--;
        }

        while (i1 < length)
        {
            if (mode == 0)
            {
                return i1;
            }

            while (i1 < length && this.isWhitespace(data.charAt(i1)))
            {
                i1++;
            }

            // Each byte takes two digits, and whitespace may come before either one.
            byte b1 = decodeTable[data.charAt(i1++)];

            while (i1 < length && this.isWhitespace(data.charAt(i1)))
            {
                i1++;
            }

            byte b2 = decodeTable[data.charAt(i1++)];

            // The first digit gives the high nibble and the second the low one: "3c" gives 3<<4 |
            // 12 = 60.
            out.write((b1 << 4) | b2);

            result++;
        }

        // Counts bytes written, not characters read.
        return result;
    }
}
