/*
 * Collects the signature from the view with id 11, stores its data and PNG bytes on the activity,
 * and reports them through onSignatureReady.
 */
package app.dialog;

class ViewerRunnable implements Runnable {
	final PromptActivity activity;

	ViewerRunnable(PromptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		boolean flag = SignatureView.getFlag();
		
		// Any exception while building is printed and the run goes on, so the null check below
		// decides what is reported.
		try {
		    SignatureView view = (SignatureView) activity.findViewById(11);
		    PromptActivity.setResult2(activity, view.buildSignatureData());
		    PromptActivity.setSignature(activity, view.toPngBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// With no result, the activity receives two nulls, and the run ends there when the flag
		// read at the start is false.
		if (PromptActivity.getResult(activity) == null) {
			activity.onSignatureReady(null, null);
			if (!flag) {
				return;
			}
        }
		activity.onSignatureReady(PromptActivity.getSignature(activity), PromptActivity.getResult(activity).serialize());
	}
}
