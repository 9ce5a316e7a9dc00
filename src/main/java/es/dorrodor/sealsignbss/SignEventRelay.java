/*
 * Forwards SignatureView lifecycle callbacks to the listeners of the owning view. onStart, onStop
 * and onRefresh behave the same way: each passes every registered listener, in order, to
 * EventDispatcher.dispatch. Only the listener is passed, not which event fired, and an empty list
 * dispatches nothing.
 */
package es.dorrodor.sealsignbss;

import app.dialog.Lifecycle;

import java.util.Iterator;

class SignEventRelay implements Lifecycle {
    final SealSignBSSView view;

    SignEventRelay(SealSignBSSView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        SealSignBSSView.getToken();
        if (view.listeners.size() > 0) {
            Iterator iterator = view.listeners.iterator();

            while (iterator.hasNext()) {
                events.EventDispatcher.dispatch(iterator.next());
            }
        }
    }

    @Override
    public void onStop() {
        SealSignBSSView.getToken();
        if (view.listeners.size() > 0) {
            Iterator iterator = view.listeners.iterator();

            while (iterator.hasNext()) {
                events.EventDispatcher.dispatch(iterator.next());
            }
        }
    }

    @Override
    public void onRefresh() {
        SealSignBSSView.getToken();
        if (view.listeners.size() > 0) {
            Iterator iterator = view.listeners.iterator();

            while (iterator.hasNext()) {
                events.EventDispatcher.dispatch(iterator.next());
            }
        }
    }
}
