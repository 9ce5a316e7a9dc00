/*
 * Drives the manual entry view: display shows and focuses it, submit ignores empty text and
 * otherwise closes the dialog before delivering the code, and cancel only closes it. setView must
 * be called before any of these.
 */
package com.zenvemex.iycp.presentation.code_scanner;

import app.login.BaseView;

import app.util2.StringUtils;

public class ManualEntryPresenter {

	private ManualEntryView view;

	void cancel() {
		view.hideKeyboard();
		view.dismissDialog();
	}

	void submit(String code) {
		if (StringUtils.isEmpty(code)) {
			return;
		}
		view.hideKeyboard();
		view.dismissDialog();
		view.deliverCode(code);
	}

	public void setView(ManualEntryView view) {
		this.view = view;
	}

	void display(String code, int textColor) {
		view.setCodeText(code);
		view.applyColors(textColor, 0);
		view.showDialog();
		view.focusInput();
	}

	public interface ManualEntryView extends BaseView {

		void deliverCode(String code);

		void setCodeText(String code);

		void hideKeyboard();

		void showDialog();

		void dismissDialog();

		void focusInput();
	}
}
