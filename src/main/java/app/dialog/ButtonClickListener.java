package app.dialog;

import android.view.View;

/**
 * On click clears the signature view and invokes the
 * "onSignCancel" method of PromptActivity
 */
class ButtonClickListener implements View.OnClickListener {
	final PromptActivity activity;

	ButtonClickListener(PromptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		((SignatureView) activity.findViewById(11)).clearSignature();
		activity.onSignCancel();
	}
}
