package com.zenvemex.iycp.presentation.conversation_filter.presenter;

import java.util.List;

import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.model3.AccessFlags;
import app.model3.Dimensions;
import app.model3.ErrorInfo;
import app.records.FormLoader;
import app.records.RemoteCallRunner;
import app.settings.items.SettingsHost;
import app.usecase.ResultCallback;

/**
 * Settings of one conversation: its access flags, loaded on start and saved on every switch change.
 * Leaving reports whether anything was saved.
 */
public class ConversationFilterPresenter implements SettingsHost {
    private final FormLoader loader;
    private final RemoteCallRunner saver;
    private final ResourceProvider resources;
    private final AuthFlowController flow;
    private ObjectHandler view;
    private String filterId;
    private Dimensions theme;
    private AccessFlags flags;
    private boolean changed;

    public ConversationFilterPresenter(FormLoader loader, RemoteCallRunner saver, ResourceProvider resources, AuthFlowController flow) {
        this.loader = loader;
        this.saver = saver;
        this.resources = resources;
        this.flow = flow;
    }

    public void setInitialFilter(String filterId) {
        this.filterId = filterId;
    }

    public void attachView(ObjectHandler view) {
        this.view = view;
    }

    public void loadFilters() {
        flow.getView().showProgress();
        loader.load(filterId, new FormLoader.FormCallback() {
            @Override
            public void onLoaded(Dimensions form, List fields, AccessFlags accessFlags) {
                flow.getView().hideProgress();
                theme = form;
                flags = accessFlags;
                view.showItems(fields);
            }

            @Override
            public void onError(ErrorInfo error) {
                flow.getView().hideProgress();
                flow.getLoginPresenter().showError(error, true);
            }
        });
    }

    public void onBack() {
        view.finishWithResult(changed);
    }

    @Override
    public ResourceProvider getResourceProvider() {
        return resources;
    }

    @Override
    public Dimensions getAppTheme() {
        return theme;
    }

    @Override
    public AccessFlags getAccessFlags() {
        return flags;
    }

    @Override
    public void saveSettings() {
        saver.requestRemote(filterId, flags, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                changed = true;
            }

            @Override
            public void onError(ErrorInfo error) {
                flow.getLoginPresenter().showError(error, false);
            }
        });
    }

    public interface ObjectHandler {
        void showItems(List items);

        void finishWithResult(boolean status);
    }
}
