/*
 * RecyclerView adapter for the expandable switch rows of a patient filter. Each row shows one
 * Scheduled element. The adapter passes each holder the search field settings and one map of
 * expanded states shared by all rows, so a row's open or closed state is kept when views are
 * recycled.
 */
package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.R;
import app.android.AndroidEnvironment;
import app.filter.SwitchFilterPresenter;
import app.login.BindingFactory;
import app.model3.Scheduled;
import app.model3.SearchField;

public class ElementAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private final List elements;
    private final SearchField settings;

    /**
     * Maps a row position to View.VISIBLE or View.GONE; holders write it on toggle and read it on
     * bind.
     */
    private final Map expandedStates;

    private final AndroidEnvironment resources;
    private final SwitchFilterPresenter presenter;

    public ElementAdapter(List elements, SearchField settings, AndroidEnvironment resources, SwitchFilterPresenter presenter) {
        this.elements = elements;
        this.settings = settings;
        this.resources = resources;
        this.presenter = presenter;
        this.expandedStates = new HashMap<>();
    }

    /**
     * The inflater is created once from the first parent seen and reused for every later row.
     */
    private LayoutInflater inflaterFor(View context) {
        if (inflater == null) {
            inflater = BindingFactory.forView(context);
        }
        return inflater;
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    /**
     * Elements are cast to Scheduled here, so the list must hold only Scheduled items or binding
     * throws ClassCastException.
     */
    public void bindElement(ElementViewHolder holder, int pos) {
        holder.bind(
            settings,
            (Scheduled) elements.get(pos),
            expandedStates,
            pos
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        bindElement((ElementViewHolder) holder, pos);
    }

    @Override
    public ElementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single row layout, so viewType is not consulted.
        int id = R.layout.patient_filter_element_item;
        View view = inflaterFor(parent).inflate(id, parent, false);
        return new ElementViewHolder(
            view,
            resources,
            presenter
        );
    }
}
