package app.discharge;

import app.model3.FormField;

/**
 * The discharge screen's shared state as its fragments and DischargePresenter read it.
 */
public interface SearchModel extends DischargeState {
    FormField getAccount();
}
