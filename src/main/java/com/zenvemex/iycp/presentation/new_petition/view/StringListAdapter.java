/*
 * Shows a list of strings as switch rows, each bound with the shared InterconsultationModel and
 * question id, and lets callers swap the whole list or refresh one string's row.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import com.zenvemex.iycp.R;

import app.cart.InterconsultationModel;
import app.events.ResourceProvider;
import app.login.BindingFactory;
import app.petition.SwitchViewHolder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter {

    private List items;
    private InterconsultationModel answerListener;
    private String questionId;
    private ResourceProvider listener;

    StringListAdapter(List items,
                      InterconsultationModel answerListener, String questionId, ResourceProvider listener) {
        super();
        this.items = items;
        this.answerListener = answerListener;
        this.questionId = questionId;
        this.listener = listener;
    }

    public int getItemCount() {
        return items.size();
    }

    public void bindItem(SwitchViewHolder switchViewHolder, int i) {
        switchViewHolder.bindItem((String) items.get(i), answerListener, questionId);
    }

    /**
     * There is only one view type, so the type argument is ignored; every new SwitchViewHolder
     * gets the same ResourceProvider.
     */
    public SwitchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SwitchViewHolder(BindingFactory.inflaterFrom(viewGroup).inflate(R.layout.rcv_switch_item, viewGroup, false), listener);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((SwitchViewHolder) holder, i);
    }

    public void setItems(List items) {
        // Replaces the list reference and redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    public void refreshItem(String s) {
        // Looks up the first equal string, so with duplicates only the first matching row is
        // refreshed.
        notifyItemChanged(items.indexOf(s));
    }
}
