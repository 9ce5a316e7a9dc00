/*
 * Shows a fixed list of items, supplied at construction, in a RecyclerView inside a form card. The
 * question is used only to set up the shared field state; bind ignores it and builds a RowAdapter
 * over the same items each time. Option selection and index changes have no effect.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import app.discharge.RowAdapter;

import app.ui.widgets.TextHelper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model3.CatalogProvider;
import app.model3.Question;

/**
 * Shows the given items in a list.
 */
public class ListFieldHolder extends BaseFieldView {

    /**
     * Never replaced, so every bind shows the same rows.
     */
    private final List items;
    private RecyclerView listView;

    public ListFieldHolder(AndroidEnvironment resources,
                           SurgeryCheckListView listener,
                           List items,
                           TextHelper helper) {
        super(resources, listener, helper);
        this.items = items;
    }

    public void bindViews(Question question, ViewGroup container, boolean editable, int index) {
        super.initField(question, container, editable);
        this.listView = (RecyclerView) container.findViewById(R.id.fieldlist_list);
        bind(question, editable, index);
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void bind(Question question, boolean readOnly, int index) {
        // A new adapter on each bind, built with the app version code and the environment.
        listView.setAdapter(new RowAdapter(items, resources.getVersionCode(), true, resources));
    }

    @Override
    public void selectOption(CatalogProvider option) {
    }

    @Override
    public ViewGroup createView(Question question, ViewGroup parent, boolean editable, int index) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.field_list, parent, false);
        bindViews(question, root, editable, index);
        return root;
    }

}
