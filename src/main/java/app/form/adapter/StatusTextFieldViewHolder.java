/*
 * Text field that shows the first response's message and receives status callbacks. A static map,
 * shared by every instance, stores for each question id a snapshot of the responses to its
 * choices. bind compares the current responses with that snapshot and shows the message only when
 * nothing has changed, then takes a new snapshot if none existed or something changed. The
 * StatusListener callbacks work on currentItem: onBundle registers this holder with the presenter,
 * onError spreads the error text and takes a new snapshot, and onDone clears the text.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;

import app.checklist.StatusListener;
import app.checklist.SurgeryCheckListView;

import app.model3.ActionResponse;
import app.model3.CatalogProvider;
import app.model3.Question;

import app.ui.widgets.TextHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvemex.iycp.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StatusTextFieldViewHolder extends BaseFieldView implements StatusListener {

    private TextView valueView;

    private final SurgeryCheckListView presenter;

    /**
     * Static, so snapshots are shared by all holders and outlive any single view. It maps a
     * question id to a list of responses in choice order.
     */
    public static HashMap savedAnswers = new HashMap<>();

    /**
     * Stored because the status callbacks receive no question to act on.
     */
    private Question currentItem;

    StatusTextFieldViewHolder(AndroidEnvironment resources, SurgeryCheckListView type, TextHelper textHelper) {
        super(resources, type, textHelper);
        this.presenter = type;
    }

    /**
     * With no snapshot the answer is false. Entries are compared by position with the question's
     * current choices. Differing messages, or a null on only one side, count as a change, and two
     * nulls count as equal. Example: a snapshot message "A" against a current "B" returns true at
     * the first difference.
     */
    private boolean hasChanged(Question field) {
        List<ActionResponse> currentAnswers = (List<ActionResponse>) savedAnswers.get(field.getId());
        if (currentAnswers == null) return false;
        boolean changed = false;
        for (int i = 0; i < currentAnswers.size(); i++) {
            ActionResponse old = currentAnswers.get(i);
            String answer = (String) field.getChoices().get(i);
            ActionResponse newone = presenter.findItemById(answer);
            if (newone != null && old != null) {
                if (!Objects.equals(newone.getMessage(), old.getMessage())) {
                    changed = true;
                    break;
                }
            } else if (newone != old) {
                changed = true;
                break;
            }
        }
        return changed;
    }

    /**
     * Ids with no response are stored as null, so positions stay aligned with the choices for
     * hasChanged.
     */
    private void saveAnswers(Question target) {
        List<ActionResponse> answers = new ArrayList<>();
        for (String id : (List<String>) target.getChoices()) {
            ActionResponse option = presenter.findItemById(id);
            answers.add(option);
        }
        savedAnswers.put(target.getId(), answers);
    }

    public void bindViews(Question item, ViewGroup frameView, boolean editable, int selectedIndex) {
        currentItem = item;
        super.initField(item, frameView, editable);
        valueView = frameView.findViewById(R.id.value);
        bind(item, editable, selectedIndex);
    }

    @Override
    public void onIndexChanged(int indexValue) {
    }


    @Override
    public void bind(Question item, boolean editable, int selectedIndex) {
        ActionResponse response = presenter.getFirstItem(item);
        boolean changed = hasChanged(item);

        // When responses have changed, the text already shown is left as it is. On a first bind
        // there is no snapshot, so the message is shown.
        if (response != null && response.getMessage() != null && !changed) {
            valueView.setText(response.getMessage());
        }
        if (response != null && response.isSuccessful()) {
            container.setBackgroundColor(resources.dimenToPx(R.color.transparentYellow));
        }
        // The snapshot is taken after the comparison, so the next bind compares against the state
        // seen now.
        if (savedAnswers.get(item.getId()) == null || changed) {
            saveAnswers(item);
        }
    }

    @Override
    public void onBundle(Bundle bundle) {
        // The bundle's contents are not read; the callback only registers this holder for
        // currentItem.
        presenter.setSectionOptions(currentItem, this);
    }

    @Override
    public void onError(String errorMessage) {
        valueView.setText(errorMessage);
        presenter.setSectionTitle(currentItem, errorMessage);
        notifyChildren(currentItem, errorMessage);
        // Taking a new snapshot after the error means the next bind compares against the state at
        // this point.
        saveAnswers(currentItem);
    }

    @Override
    public void onDone() {
        valueView.setText("");
    }

    @Override
    public void selectOption(CatalogProvider model) {
    }

    @Override
    public ViewGroup createView(Question item, ViewGroup parent, boolean editable, int selectedIndex) {
        currentItem = item;
        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.text_field, parent, false);
        bindViews(item, root, editable, selectedIndex);
        return root;
    }
}
