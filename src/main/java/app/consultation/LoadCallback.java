/*
 * Completes an OrderListPresenter item request. It stores the primary and secondary groups on the
 * presenter, redraws the list and the save button, and shows the result message. It then ends
 * loading and clears requestId, so detach has nothing to cancel. After detach, a null view makes
 * it return at once.
 */
package app.consultation;

import java.util.ArrayList;

import app.model3.ComponentGroup;

class LoadCallback extends OrderListPresenter.BaseCallback {
    final OrderListPresenter presenter;
    final boolean scrollToTop;

    LoadCallback(OrderListPresenter presenter, boolean scrollToTop) {
        // BaseCallback is an inner class of OrderListPresenter, so this qualified super call
        // supplies the enclosing instance.
        presenter.super();
        this.presenter = presenter;
        this.scrollToTop = scrollToTop;
    }

    public void onLoaded(ComponentGroup group) {
        if (presenter.view == null) return;

        presenter.allItems = group.getPrimaryItems();
        presenter.secondaryItems = group.getSecondaryItems();

        // The view receives a copy of allItems, not the presenter's own list.
        presenter.view.showItems(presenter.selected, new ArrayList<>(presenter.allItems));
        // Enabled when some, but not all, statuses are selected
        presenter.view.setSaveEnabled(!presenter.selected.isEmpty()
                && presenter.selected.size() != presenter.baseList.size());
        presenter.showResultMessage();
        presenter.scheduler.getView().hideLoading();
        presenter.loading = false;
        if (scrollToTop) presenter.view.scrollToTop();
        // With requestId back to null, a later detach does not call deleteById for this finished
        // request.
        presenter.requestId = null;
    }

    @Override
    public void onSuccess(Object result) {
        onLoaded((ComponentGroup) result);
    }
}
