/*
 * Contract for the petition screen: getters expose its step, name, description, inputs, list view,
 * document actions and AuthFlow presenter, and setItems hands it a new list.
 */
package app.petition;

import app.login.AuthFlow;

import app.cart.ListActions;

import app.ui3.SearchInputController;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model3.FormField;
import app.model3.PatientSummary;
import app.model3.Sex;

public interface PetitionView {

    int getStep();

    String getPetitionName();

    String getDescription();

    SearchInputController getLocation();

    PatientSummary getSettings();

    List getSelectedItems();

    RecyclerView getRecyclerView();

    FormField getPolicy();

    ListActions getDocument();

    AuthFlow getPresenter();

    Sex getAccount();

    void setItems(ArrayList arrayList);
}
