/*
 * Calls onRefresh on the owner's listeners in order; when SignatureView's flag is not clear, only
 * the first listener is called.
 */
package app.dialog;

import java.util.Iterator;

class RefreshRunnable implements Runnable {
	final SignatureView owner;

	RefreshRunnable(SignatureView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		boolean f = SignatureView.isFlagClear();

        for (Iterator iterator = owner.listeners.iterator(); iterator
				.hasNext();) {
		    ((Lifecycle)iterator.next()).onRefresh();
            if (!f)
                break;
		}
	}
}
