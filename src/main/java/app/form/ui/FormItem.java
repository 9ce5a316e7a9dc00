/*
 * List section item that shows one Task in a row with the form_item layout. createViewHolder
 * builds an EpisodeViewHolder from the three collaborators given at construction, and
 * bindViewHolder casts the holder and binds the task. Position and payload list do not affect
 * binding.
 */
package app.form.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.items.adapter.ItemAdapter;
import app.android.AndroidEnvironment;
import app.items.SectionItem;
import app.model3.Task;
import app.util2.DateSpanFactory;
import app.util2.ProgressListener;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.active_episodes_list.view.EpisodeHeaderItem;

import java.util.List;

public class FormItem extends SectionItem {

    private final Task form;
    private final AndroidEnvironment callbacks;
    private final DateSpanFactory actions;
    private final ProgressListener config;

    public FormItem(EpisodeHeaderItem delegate,
                    Task form, AndroidEnvironment callbacks,
                    DateSpanFactory actions,
                    ProgressListener config) {
        super(delegate);
        this.form = form;
        this.callbacks = callbacks;
        this.actions = actions;
        this.config = config;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on the task code, not on the delegate or the collaborators, so two
        // items for tasks with the same code compare equal.
        return this == obj || (obj instanceof FormItem && form.getCode().equals(((FormItem) obj).form.getCode()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.form_item;
    }

    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder,
                      int position,
                      List items) {
        // The holder must be the EpisodeViewHolder made by createViewHolder, or the cast fails.
        bindView(adapter, (EpisodeViewHolder) holder, position, items);
    }

    public void bindView(ItemAdapter adapter, EpisodeViewHolder holder, int position, List items) {
        holder.bind(form);
    }

    @Override
    public EpisodeViewHolder createViewHolder(View view, ItemAdapter adapter) {
        return new EpisodeViewHolder(view, callbacks, actions, config);
    }
}
