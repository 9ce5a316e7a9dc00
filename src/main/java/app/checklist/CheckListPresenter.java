/*
 * Presenter that links a checklist screen to a flag setter and a flag loader. saveChecklist writes
 * a flag through the setter, checkFiledStatus reads the flag and shows the filed or not-filed
 * state, and resetChecklist clears the form. setView must be called before resetChecklist or
 * before a load callback arrives, because both use the view directly.
 */
package app.checklist;

import app.model3.ErrorInfo;
import app.usecase.FlagLoader;
import app.usecase.FlagSetter;
import app.usecase.ResultCallback;

public class CheckListPresenter {

    private final FlagLoader repository;
    private final FlagSetter service;
    private CheckListNavigator view;

    public CheckListPresenter(FlagSetter service, FlagLoader repository) {
        this.service = service;
        this.repository = repository;
    }

    public void setView(CheckListNavigator view) {
        this.view = view;
    }

    public void saveChecklist(boolean filed) {
        // The stored flag is the inverse of the argument, so saveChecklist(true) sends false to
        // setFlag.
        service.setFlag(!filed, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onError(ErrorInfo error) {
            }
        });
    }

    public void resetChecklist() {
        view.clearForm();
        view.showNotFiled();
    }

    public void checkFiledStatus() {
        repository.load(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean filed) {
                if (filed) {
                    view.showFiled();
                } else {
                    view.showNotFiled();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                // A load error is shown the same way as a filed result.
                view.showFiled();
            }
        });
    }

    public interface CheckListNavigator {
        void showFiled();

        void showNotFiled();

        void clearForm();
    }
}
