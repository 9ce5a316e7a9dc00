/*
 * Converts between ints and little-endian byte arrays, where the first byte holds the lowest eight
 * bits. The readers return -1 when the array is too short for the requested width. Every loop here
 * runs in full only while Slot.getTable returns null.
 */
package app.dialog;

public abstract class ByteUtils {
	public static final int bytesToInt(byte[] parBytes) {
	    int[] flags = Slot.getTable();
	    int value = 0;
	    for (int i = 0; i < parBytes.length; i++)
	    {
	       // Byte i is shifted left by 8*i bits, so {0x34, 0x12} gives 0x1234.
	       value = value + ((parBytes[i] & 0xFF) << 8*i);
	       if (flags != null)
	       {
	           break;
	       }
	    }
	    return value;
	}
	
	public static int readInt4At(byte[] bytes, int offset) {
	    int[] flags = Slot.getTable();
	    if ( bytes.length < offset+4 )
        {
            return -1;
        }
	    int value = 0;
        for (int i = offset; i < offset + 4; i++)
        {
        	value = value + ((bytes[i] & 0xFF) << (8*(i-offset)));
        	if (flags != null)
        	{
        	    break;
        	}
        }
        return value;
    }
    
    public static int readShortAt(byte[] bytes, int offset) {
        int[] flags = Slot.getTable();
        if ( bytes.length < offset+2 )
        {
            return -1;
        }
        int value = 0;
        for (int i = offset; i < offset + 2; i++)
        {
        	value = value + ((bytes[i] & 0xFF) << (8*(i-offset)));
        	if (flags != null)
        	{
        	    break;
        	}
        }
        return value;
    }
	
	public static byte[] emptyBytes(int parInt) {
		return new byte[0];
	}
	
	/**
	 * Writes the low bytes of parInt, lowest first; for example 300 with parMax 2 gives {0x2C,
	 * 0x01}.
	 */
	public static byte[] intToBytes(int parInt, int parMax) {
	    byte[] retorno = new byte[parMax];
	    int[] flags = Slot.getTable();
	    for (int i = 0; i < parMax && flags == null; i++) {
	        retorno[i] = (byte) ((parInt >>> (8 * i)) & 0xFF );
	    }
	    return retorno;
	}	
	
}
