/*
 * Calls onStart on the owner's listeners in order; when SignatureView's flag is not clear, only
 * the first listener is called.
 */
package app.dialog;

import java.util.Iterator;

class StartRunnable implements Runnable {
	final SignatureView owner;

	StartRunnable(SignatureView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		boolean flag = SignatureView.isFlagClear();

        for (Iterator<Lifecycle> iterator = owner.listeners.iterator(); iterator.hasNext(); ) {
            iterator.next().onStart();
            if (!flag) {
                break;
            }
        }
	}
}
