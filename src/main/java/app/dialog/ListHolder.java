/*
 * Pairs a SignatureView with a list that other classes reach only through the static getItems
 * accessor.
 */
package app.dialog;

import java.util.ArrayList;

class ListHolder {
	public ListHolder(SignatureView owner, ArrayList items) {
		this.owner = owner;
		this.items = items;
	}

    static ArrayList getItems(ListHolder holder) {
        return holder.items;
    }

    private ArrayList items;
	final SignatureView owner;

	
}
