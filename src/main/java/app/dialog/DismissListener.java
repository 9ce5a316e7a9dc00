package app.dialog;

import android.content.DialogInterface;

/**
 * The Class Dismiss Listener implements the onDismiss method to clear the
 * signature view and invoke the onSignFailed method of PromptActivity
 */
class DismissListener implements DialogInterface.OnDismissListener {
	final PromptActivity activity;

	DismissListener(PromptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		((SignatureView) activity.findViewById(11)).clearSignature();
		activity.onSignFailed();
	}
}
