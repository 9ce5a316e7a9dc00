/*
 * Holds a slot's raw bytes, sized at twice the given size, plus a class-wide table. Container
 * checks that table in every parse and serialize, so setting it changes their path.
 */
package app.dialog;

public class Slot {
	
	public Slot(int size) {
		bytes = new byte[size * 2];
	}

    public static void setTable(int[] table) {
        Slot.table = table;
    }

	private static int[] table;
	
	public byte[] bytes;
    
    public static int[] getTable() {
        return table;
    }
	
	static {
        if (Slot.getTable() != null) {
            Slot.setTable(new int[2]);
        }
	}
}
