package app.loader2;

import app.login.AuthFlow;

import java.util.ArrayList;

import app.model3.ErrorInfo;

import app.usecase.BlogFeedReader;
import app.usecase.ResultCallback;

public class ListLoader {
    private final BlogFeedReader taskRunner;
    private final AuthFlow repository;
    private Callback callback;

    public ListLoader(BlogFeedReader taskRunner, AuthFlow repository) {
        this.taskRunner = taskRunner;
        this.repository = repository;
    }

    private void load() {
        repository.getView().showLoading();

        // On error, the callback gets no items but still gets onFinished, and the loading
        // indicator is hidden.
        taskRunner.load(new ResultCallback() {
            public void onItems(ArrayList items) {
                // Order: items are delivered, then finished, then the loading indicator is hidden.
                callback.onItemsLoaded(items);
                callback.onFinished();
                repository.getView().hideLoading();
            }

            @Override
            public void onError(ErrorInfo error) {
                repository.getLoginPresenter().showError(error, false);
                callback.onFinished();
                repository.getView().hideLoading();
            }

            @Override
            public void onSuccess(Object result) {
                // The result must be an ArrayList, or a ClassCastException is thrown here.
                onItems((ArrayList) result);
            }
        });
    }

    /**
     * The callback is stored before loading starts because the success and error handlers read it.
     * A null callback fails on either.
     */
    public void start(Callback callback) {
        this.callback = callback;
        load();
    }

    public interface Callback {
        void onItemsLoaded(ArrayList items);

        void onFinished();
    }
}
