/*
 * Callback interface with a single onRefresh method for refresh requests.
 */
package app.form.ui;

public interface FormListener {

    void onRefresh();
}
