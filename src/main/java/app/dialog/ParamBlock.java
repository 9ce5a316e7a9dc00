/*
 * Pairs a count with an item array, which stays null when the count is zero.
 */
package app.dialog;

public class ParamBlock {
	public byte count = 0;

	public ParamItem[] items;

	public ParamBlock(byte itemCount) {
		this.count = itemCount;
		if ( itemCount != 0 )
		{
			this.items = new ParamItem[itemCount];
		}
	}


}
