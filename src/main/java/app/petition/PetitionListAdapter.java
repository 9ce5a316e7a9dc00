/*
 * RecyclerView adapter that shows each MedicalNode as one text row made of its title, the
 * submitted_on string and its formatted date. Rows are TextRowViewHolders built with an inflater
 * cached from the first parent view.
 */
package app.petition;

import app.login.BindingFactory;

import app.ui2.TextRowViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.events.ResourceProvider;

import app.util2.DateFormatter;

import com.zenvemex.iycp.R;

import java.util.List;

import app.model3.MedicalNode;

public class PetitionListAdapter extends RecyclerView.Adapter {

    private final List items;
    private final ResourceProvider resources;
    private LayoutInflater inflater;

    public PetitionListAdapter(List items, ResourceProvider resources) {
        this.items = items;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public LayoutInflater inflaterFor(View parent) {
        // Created from the first parent view and reused for every later row.
        if (inflater == null) {
            inflater = BindingFactory.inflaterFrom(parent);
        }
        return inflater;
    }

    public void bindItem(TextRowViewHolder holder, int pos) {
        MedicalNode petitionModel =
                (MedicalNode) items.get(pos);
        // Example: a title T gives T, then the submitted_on text, then the formatted date, with no
        // separator added here, so any spacing has to come from the string resource.
        holder.bindLabel(petitionModel.getTitle() + resources.getString(R.string.submitted_on)
                + DateFormatter.formatDateTime(petitionModel.getDate().getTime()), null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((TextRowViewHolder) viewHolder, position);
    }

    @Override
    public TextRowViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        // Each holder also receives the ResourceProvider.
        LayoutInflater inflater = inflaterFor(viewGroup);
        return new TextRowViewHolder(TextRowViewHolder.inflate(inflater, viewGroup), resources);
    }
}
