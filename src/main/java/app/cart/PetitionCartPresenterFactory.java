package app.cart;

import dagger.internal.Factory;

import ui.dialog.TaskDialogHelper;

public abstract class PetitionCartPresenterFactory implements Factory {

	/**
	 * Builds a new PetitionCartPresenter on every call. The class itself is never instantiated.
	 */
	public static PetitionCartPresenter create(TaskDialogHelper dialogHelper) {
		return new PetitionCartPresenter(dialogHelper);
	}
}
