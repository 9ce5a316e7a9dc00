/*
 * View contract for a form screen: attachView hands over the root view, and showForm, showEmpty
 * and setColor then update what it shows.
 */
package app.form.ui;

import android.view.View;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.Worker;

public interface FormView {
    void showEmpty();
    void setColor(int color);

    void showForm(Worker worker, FormField form, Booking item, Encounter detail, boolean reported, int viewphoto, SearchFilter record);

    void attachView(View view);
}
