/*
 * Runnable that clears the given view's signature pad by calling its refreshView when run.
 */
package es.dorrodor.sealsignbss;

class RefreshTask implements Runnable {
    final SealSignBSSView view;

    RefreshTask(SealSignBSSView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.refreshView();
    }
}
